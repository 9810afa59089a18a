/*
 * Turns the IBinder of a bound print service into a ThermalPrinter and hands it to the subclass
 * through onServiceBound. A disconnect is passed on as onServiceLost.
 */
package printer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class PrinterServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder produces no onServiceBound call at all.
        if (service != null) {
            int[][] codeTable = ThermalPrinter.Stub.codeTable;
            IInterface localInterface = service.queryLocalInterface("woyou.aidlservice.jiuiv5.IWoyouService");
            // Use the in-process implementation when available, otherwise a remote proxy
            onServiceBound(localInterface != null && localInterface instanceof ThermalPrinter
                    ? (ThermalPrinter) localInterface
                    : new ThermalPrinter.Stub.Proxy(service));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        onServiceLost();
    }

    /**
     * Receives either the same-process object or a Proxy that sends calls over the binder.
     */
    public abstract void onServiceBound(ThermalPrinter printerService);

    public abstract void onServiceLost();

}
