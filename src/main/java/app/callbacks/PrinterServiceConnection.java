package app.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telrario.paradise.OrdersAdminActivity;

import printer.NullParameterException;
import printer.ThermalPrinter;

/**
 * Stores the connected printer on the activity, then unbinds, since only one connection per bind
 * is used here.
 */
public final class PrinterServiceConnection implements ServiceConnection {
    public final OrdersAdminActivity activity;
    public PrinterServiceConnection(OrdersAdminActivity activity) {
        this.activity = activity;
    }
    /**
     * Attach thermal printer.
     *
     * @param service The printer service's binder.
     */
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // The printer is assigned before the posted task runs, so that task can see it.
            activity.printer = ThermalPrinter.Stub.asInterface(service);
            activity.binding.invoiceLayout.post(() -> OrdersAdminActivity.printView(activity, activity.binding.invoiceLayout));
            Context context = activity;
            if (context == null) {
                throw new NullParameterException();
            }
            // Unbinds through the application context, because bindService was called on it.
            context.getApplicationContext().unbindService(this);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves onServiceConnected unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.printer = null;
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through the override
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
