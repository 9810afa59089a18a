/*
 * Builds one tracker per WorkManager constraint: battery charging, battery not low, network state
 * and storage not low. All four share the application context and one TaskExecutor, and a single
 * process-wide instance is kept.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class Trackers {
    public static Trackers instance;
    public BatteryChargingTracker batteryChargingTracker;
    public BatteryNotLowTracker batteryNotLowTracker;
    public NetworkStateTracker networkTracker;
    public StorageNotLowTracker storageNotLowTracker;

    public Trackers(Context context, TaskExecutor taskExecutor) {
        Context applicationContext = context.getApplicationContext();
        this.batteryChargingTracker = new BatteryChargingTracker(applicationContext, taskExecutor);
        this.batteryNotLowTracker = new BatteryNotLowTracker(applicationContext, taskExecutor);
        this.networkTracker = new NetworkStateTracker(applicationContext, taskExecutor);
        this.storageNotLowTracker = new StorageNotLowTracker(applicationContext, taskExecutor);
    }

    /**
     * The first call's context and executor build the instance; later calls return it and ignore
     * their arguments. The synchronized static method and the block both lock Trackers.class, so
     * creation happens at most once.
     */
    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        synchronized (Trackers.class) {
            if (instance == null) {
                instance = new Trackers(context, taskExecutor);
            }
            return instance;
        }
    }
}
