/*
 * Holds the latest value of one device condition and pushes changes to registered
 * ConstraintListener objects; subclasses supply readState, startTracking and stopTracking.
 * removeListener and updateState both synchronize on lock, which guards the listener set and
 * state. Removing the last listener stops tracking.
 */
package constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final Context appContext;
    public T state;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // The application context is kept so the tracker does not hold the caller's activity or
        // service.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public final void removeListener(ConstraintListener<T> listener) {
        synchronized (this.lock) {
            // stopTracking runs only when a listener was actually removed and the set became
            // empty; removing an unknown listener does nothing.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract T readState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void updateState(T newState) {
        synchronized (this.lock) {
            T currentState = this.state;
            // Identity is checked first, then equals. A null newState replacing a non-null state
            // counts as a change; an equal state sends no notification.
            if (currentState != newState) {
                if (currentState == null || !currentState.equals(newState)) {
                    this.state = newState;
                    // Listeners are notified from a snapshot, on the task executor.
                    final List listenersCopy = new ArrayList(this.listeners);
                    this.taskExecutor.getMainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            Iterator it = listenersCopy.iterator();
                            while (it.hasNext()) {
                                ((ConstraintListener) it.next()).onConstraintChanged(ConstraintTracker.this.state);
                            }
                        }
                    });
                }
            }
        }
    }
}
