/*
 * Receives print-service callbacks as a Binder: onTransact checks the interface token, reads each
 * call's arguments from the Parcel and logs them. A successful run result drives a print chain.
 * The object is cast to OrdersAdminViewHolder for the activity and view, the activity's printStage
 * is raised and printView is called again, so each printed part starts the next. A failed run
 * result only logs.
 */
package printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.telrario.paradise.OrdersAdminActivity;

import app.callbacks.OrdersAdminViewHolder;

public abstract class PrinterCallback extends Binder implements IInterface {
    /**
     * enforceInterface throws SecurityException when the caller's token differs from this string.
     */
    private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.ICallback";
    private static final String PRINTER_TAG = "Printer";
    /**
     * Codes start at 1, the first call transaction, and must match the order of the caller's
     * interface methods.
     */
    private static final int TRANSACTION_onRunResult = 1;
    private static final int TRANSACTION_onReturnString = 2;
    private static final int TRANSACTION_onRaiseException = 3;
    private static final int TRANSACTION_onPrintResult = 4;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public PrinterCallback() {
        // Lets a same-process queryLocalInterface return this object instead of a proxy.
        this.attachInterface(this, DESCRIPTOR);
    }


    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case IBinder.INTERFACE_TRANSACTION: {
                // The interface query is answered with the descriptor and needs no token check.
                reply.writeString(DESCRIPTOR);
                return true;
            }

            case TRANSACTION_onRunResult: {
                data.enforceInterface(DESCRIPTOR);

                int printResult = data.readInt();
                // Any nonzero int counts as success, matching how Parcel encodes booleans.
                boolean isSuccess = (printResult != 0);
                // The concrete callback knows the activity and the view being printed
                OrdersAdminViewHolder callback = (OrdersAdminViewHolder) this;
                // On success the stage advances and the next part is printed. On failure the
                // chain stops here.
                if (isSuccess) {
                    Log.d(PRINTER_TAG, "View printed successfully.");
                    OrdersAdminActivity activity = callback.activity;
                    // printStage is raised before printView, so that call sees the new stage.
                    activity.printStage++;
                    OrdersAdminActivity.printView(activity, callback.view);
                } else {
                    Log.e(PRINTER_TAG, "View print command execution failed.");
                }
                return true;
            }
            case TRANSACTION_onReturnString: {
                data.enforceInterface(DESCRIPTOR);

                String printResultString = data.readString();
                Log.d(PRINTER_TAG, "Returned string: " + printResultString);
                return true;
            }
            case TRANSACTION_onRaiseException: {
                data.enforceInterface(DESCRIPTOR);

                int resultCode = data.readInt();
                String msg = data.readString();
                Log.e(PRINTER_TAG, "Exception raised: Code: " + resultCode + ", Message: " + msg);
                return true;
            }
            case TRANSACTION_onPrintResult: {
                data.enforceInterface(DESCRIPTOR);

                int resultCode = data.readInt();
                String msg = data.readString();
                Log.d(PRINTER_TAG, "Print result: Code: " + resultCode + ", Message: " + msg);
                return true;
            }
            default: {
                // Unknown codes fall through to the default Binder handling.
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

}
