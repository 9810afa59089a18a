// Stand-in for the built-in thermal printer's service interface (the device's AIDL
// woyou.aidlservice.jiuiv5.IWoyouService), with the one call the app makes: printBitmap. Stub is the
// service side, Proxy the caller's side of the binder; RecordingPrinter is the stand-in device.
package printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for printing one bitmap. Proxy writes the interface token, a flag of 1, the
 * bitmap and the callback binder, then sends transaction 1. Stub checks the token and unpacks
 * these values before calling printBitmap. The callback reaches printBitmap only when the binder
 * itself implements PrinterCallback; otherwise it arrives as null.
 */
public interface ThermalPrinter extends IInterface {
    String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";
    int TRANSACTION_printBitmap = 1;

    void printBitmap(Bitmap bitmap, PrinterCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ThermalPrinter {
        /** Transaction codes of the service's calls, as the caller numbers them. */
        public static int[][] codeTable = {{TRANSACTION_printBitmap}};

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_printBitmap) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            Bitmap bitmap = data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null;
            IBinder callback = data.readStrongBinder();
            printBitmap(bitmap, callback instanceof PrinterCallback ? (PrinterCallback) callback : null);
            reply.writeNoException();
            return true;
        }

        public static final class Proxy implements ThermalPrinter {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void printBitmap(Bitmap bitmap, PrinterCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(1);
                    bitmap.writeToParcel(data, 0);
                    data.writeStrongBinder(callback);
                    remote.transact(TRANSACTION_printBitmap, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
        }
    }
}
