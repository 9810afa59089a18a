// Stand-in for the payment SDK's PaymentParams (the SDK is not served here), the one class the pieces name
// params.PaymentParams, payment.PaymentParams, model.PaymentParameters and payments.PaymentRequestParams:
// a checkout id and a payment brand, sent as request parameters.
package payments;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PaymentRequestParams implements Parcelable {
    public final String checkoutId;
    public final String paymentBrand;

    public PaymentRequestParams(String checkoutId, String paymentBrand) {
        this.checkoutId = checkoutId;
        this.paymentBrand = paymentBrand;
    }

    public PaymentRequestParams(Parcel in) {
        checkoutId = in.readString();
        paymentBrand = in.readString();
    }

    /** The request parameters; a new mutable map each call. */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("paymentBrand", paymentBrand);
        return params;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkoutId);
        dest.writeString(paymentBrand);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentRequestParams that = (PaymentRequestParams) o;
        return Objects.equals(checkoutId, that.checkoutId) && Objects.equals(paymentBrand, that.paymentBrand);
    }

    @Override
    public int hashCode() {
        return Objects.hash(checkoutId, paymentBrand);
    }
}
