/*
 * Extends payment request parameters with a registration id. The public constructor rejects any id
 * that is not exactly 32 ASCII letters or digits. The id is added to the parent's parameter map,
 * included in equality and hashing after the parent's state, and written to a parcel after the
 * parent's fields. The regex is compiled lazily and held behind one static soft reference shared
 * by every instance.
 */
package onesignal.models;

import android.os.Parcel;
import android.os.Parcelable;

import errors.ErrorCode;
import errors.PaymentError;
import errors.PaymentException;
import payments.PaymentRequestParams;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class TokenPaymentParams extends PaymentRequestParams {

    public final String registrationId;

    /**
     * super runs first, as Java requires, so validation comes after the parent is built. An
     * invalid id throws PaymentException with the token-invalid code and no instance is returned.
     * Example: a 32-character alphanumeric id passes; 31 or 33 characters, or one containing a
     * hyphen, fail, because matches must cover the whole string.
     */
    public TokenPaymentParams(String checkoutId, String registrationId, String paymentBrand) throws PaymentException {
        super(checkoutId, paymentBrand);
        if (!isTokenValid(registrationId)) {
            throw new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_PAYMENT_PARAMS_TOKEN_INVALID, "The provided token is not valid."));
        }

        this.registrationId = registrationId;
    }

    /**
     * Null until the first validation. The soft reference lets the garbage collector reclaim the
     * compiled pattern under memory pressure, after which it is compiled again.
     */
    public static SoftReference<Pattern> tokenPattern;

    private static boolean isTokenValid(String token) {
        // A null token returns false without touching the pattern cache.
        boolean result = false;
        if (token != null) {
            // The compiled pattern is cached softly and rebuilt once collected; it is held while it is
            // used, so a collection in between can't take it.
            Pattern pattern = tokenPattern == null ? null : tokenPattern.get();
            if (pattern == null) {
                pattern = Pattern.compile("[a-zA-Z0-9]{32}");
                tokenPattern = new SoftReference<>(pattern);
            }

            result = pattern.matcher(token).matches();
        }

        return result;
    }

    @Override
    public Map<String, String> getParams() {
        // put is called on the map the parent returns, so that map must accept additions.
        Map<String, String> map = super.getParams();
        map.put("registrationId", registrationId);
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TokenPaymentParams data = (TokenPaymentParams) o;
        return Objects.equals(registrationId, data.registrationId);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + registrationId.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields are written first; the Parcel constructor calls super(in) before reading
        // registrationId, so both sides follow the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(registrationId);
    }

    /**
     * This path skips isTokenValid, so an id read from a parcel is not checked again.
     */
    public TokenPaymentParams(Parcel in) {
        super(in);
        registrationId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild these parameters from a parcel.
     */
    public static final Parcelable.Creator<TokenPaymentParams> CREATOR = new Parcelable.Creator<TokenPaymentParams>() {
        @Override
        public TokenPaymentParams createFromParcel(Parcel in) {
            return new TokenPaymentParams(in);
        }

        @Override
        public TokenPaymentParams[] newArray(int size) {
            return new TokenPaymentParams[size];
        }
    };
}
