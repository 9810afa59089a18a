package app.callbacks;

import com.telrario.paradise.MapsActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import vc.x_2;

/**
 * Passes a success result straight to the wrapped function; a null function throws before the
 * call.
 */
public final class SuccessCallback implements OnSuccessListener, l3.p_2.b_2 {
    public final kc.l_2 function;

    public SuccessCallback(kc.l_2 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object result) {
        kc.l_2 callback = this.function;
        int defaultFlag = MapsActivity.DEFAULT_FLAG;
        x_2.i(callback, "$tmp0");
        callback.j(result);
    }
}
