package app.callbacks;

import android.content.Context;

import com.telrario.paradise.OnlinePaymentActivity;

/**
 * Holds the request code, activity, context and callback handed in together for a payment request.
 */
public final class PaymentCallback implements l3.p_2.a_2 {
    public final Context context;
    public final int requestCode;
    public final OnlinePaymentActivity activity;
    public final kc.l_2 callback;

    public PaymentCallback(int requestCode, OnlinePaymentActivity onlinePaymentActivity, Context context, kc.l_2 callback) {
        this.requestCode = requestCode;
        this.activity = onlinePaymentActivity;
        this.context = context;
        this.callback = callback;
    }
}
