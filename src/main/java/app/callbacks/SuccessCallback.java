/*
 * Wraps a Kotlin Function1 so it serves as both a Play services task success listener and a Volley
 * response listener. Both paths pass the result unchanged to that function.
 */
package app.callbacks;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessCallback implements OnSuccessListener, Response.Listener {
    public final Function1 function;

    public SuccessCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 callback = this.function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }

    @Override
    public final void onResponse(Object response) {
        onSuccess(response);
    }
}
