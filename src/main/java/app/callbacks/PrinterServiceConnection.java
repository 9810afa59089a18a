package app.callbacks;

import android.content.Context;

import com.telrario.paradise.OrdersAdminActivity;

import printer.NullParameterException;
import printer.ThermalPrinter;

/**
 * Stores the connected printer on the activity, then unbinds, since only one connection per bind
 * is used here.
 */
public final class PrinterServiceConnection extends printer.PrinterServiceConnection {
    public final OrdersAdminActivity activity;
    public PrinterServiceConnection(OrdersAdminActivity activity) {
        this.activity = activity;
    }
    /**
     * Attach thermal printer.
     *
     * @param thermalPrinter Thermal printer.
     */
    @Override
    public final void onServiceBound(ThermalPrinter thermalPrinter) {
        try {
            // The printer is assigned before the posted task runs, so that task can see it.
            activity.printer = thermalPrinter;
            // Each bind prints the whole receipt: its stages start over.
            activity.binding.invoiceLayout.post(() -> {
                activity.printStage = 1;
                OrdersAdminActivity.printView(activity, activity.binding.invoiceLayout);
            });
            Context context = activity;
            if (context == null) {
                throw new NullParameterException();
            }
            // Unbinds through the application context, because bindService was called on it.
            context.getApplicationContext().unbindService(this);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves onServiceBound unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onServiceLost() {
        activity.printer = null;
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through the override
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
