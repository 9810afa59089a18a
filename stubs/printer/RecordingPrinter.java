// Stand-in for the thermal printer device: it "prints" each bitmap by writing it as a PNG
// (receipt-1.png, receipt-2.png, ...) into a folder, then reports success to the caller's callback
// (ICallback onRunResult), as the device does when a job is done.
package printer;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class RecordingPrinter extends ThermalPrinter.Stub {
    private static final int TRANSACTION_onRunResult = 1;
    private final File folder;
    private int printed;

    public RecordingPrinter(File folder) {
        this.folder = folder;
    }

    /** How many bitmaps were printed. */
    public int printed() {
        return printed;
    }

    @Override
    public void printBitmap(Bitmap bitmap, PrinterCallback callback) throws RemoteException {
        folder.mkdirs();
        boolean done;
        try (FileOutputStream out = new FileOutputStream(new File(folder, "receipt-" + (printed + 1) + ".png"))) {
            done = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            done = false;
        }
        if (done) printed++;
        if (callback != null) {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("woyou.aidlservice.jiuiv5.ICallback");
                data.writeInt(done ? 1 : 0);
                callback.transact(TRANSACTION_onRunResult, data, null, 0);
            } finally {
                data.recycle();
            }
        }
    }
}
