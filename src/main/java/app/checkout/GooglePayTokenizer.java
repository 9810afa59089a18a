/*
 * Builds GooglePayPaymentParams from Google Pay PaymentData. It takes the token from the JSON, or
 * from the PaymentMethodToken when there is no JSON. It also applies a language_COUNTRY string to
 * the default locale and to the context's resources.
 */
package app.checkout;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.wallet.PaymentData;

import errors.ErrorCode;
import errors.PaymentError;
import errors.PaymentException;
import googlepay.GooglePayPaymentParams;
import payments.PaymentRequestParams;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePayTokenizer {
    public static PaymentRequestParams buildTokenResult(String accountId, PaymentData paymentData, String amount) {
        try {
            String token = null;

            String paymentJson = paymentData.toJson();
            if (paymentJson == null) {
                if (paymentData.getPaymentMethodToken() != null) {
                    token = paymentData.getPaymentMethodToken().getToken();
                }
            } else {
                try {
                    // the token is read from the payment data's JSON
                    JSONObject paymentMethodData = new JSONObject(paymentJson).optJSONObject("paymentMethodData");
                    // A missing object along paymentMethodData.tokenizationData leaves the token
                    // null. A missing token field makes optString return an empty string.
                    if (paymentMethodData != null) {
                        JSONObject tokenizationData = paymentMethodData.optJSONObject("tokenizationData");
                        if (tokenizationData != null) {
                            token = tokenizationData.optString("token");
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON becomes a PaymentException with the Google Pay error code and
                    // the parser's message, if it has one.
                    String errorDetail = "Failed to parse Google payment token from json. " + (e.getMessage() != null ? e.getMessage() : "");
                    throw new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_GOOGLEPAY, errorDetail));
                }
            }
            return new GooglePayPaymentParams(accountId, token, amount);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setLocale(Context context, String localeString) {
        Configuration config = context.getResources().getConfiguration();
        // Exactly two parts are needed, so 'de_DE' gives Locale('de', 'DE'). A string like 'en'
        // returns with nothing changed.
        final String[] localeParts = localeString.split("_");
        if (localeParts.length != 2)
            return;
        Locale locale = new Locale(localeParts[0], localeParts[1]);
        Locale.setDefault(locale);
        // A copy of the configuration carries the locale, so resource lookups use it as well as
        // Locale.getDefault.
        Configuration conf = new Configuration(config);
        conf.locale = locale;
        context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
