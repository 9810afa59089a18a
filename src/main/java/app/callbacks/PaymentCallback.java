package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;

import com.telrario.paradise.OnlinePaymentActivity;

import kotlin.jvm.functions.Function1;

/**
 * Holds the request code, activity, context and callback handed in together for a payment request;
 * a failed request is handed to the callback.
 */
public final class PaymentCallback implements Response.ErrorListener {
    public final Context context;
    public final int requestCode;
    public final OnlinePaymentActivity activity;
    public final Function1 callback;

    public PaymentCallback(int requestCode, OnlinePaymentActivity onlinePaymentActivity, Context context, Function1 callback) {
        this.requestCode = requestCode;
        this.activity = onlinePaymentActivity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        callback.invoke(error);
    }
}
