/*
 * A RemoteException whose fixed message reports a null parameter.
 */
package printer;

import android.os.RemoteException;

public final class NullParameterException extends RemoteException {

    public NullParameterException() {
        super("parameter must be not null!");
    }


}
