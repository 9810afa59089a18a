/*
 * Payment request parameters that add a customParameters[SHOPPER_isMobile] entry set to "true" to
 * the base map, and can be rebuilt from a Parcel.
 */
package requestparams;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import payments.PaymentRequestParams;

public final class ShopperParams extends PaymentRequestParams {
    public ShopperParams(String checkoutId, String paymentBrand) {
        super(checkoutId, paymentBrand);
    }


    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        // Writes into whatever map the base class returns, so that map must be mutable.
        params.put("customParameters[SHOPPER_isMobile]", "true");

        return params;
    }


    /**
     * Required by Parcelable for unparceling; each instance is read through the Parcel
     * constructor, which leaves all reading to the base class.
     */
    public final static Parcelable.Creator<ShopperParams> CREATOR = new Parcelable.Creator<ShopperParams>() {

        @Override
        public final ShopperParams createFromParcel(Parcel source) {
            return new ShopperParams(source);
        }

        @Override
        public final ShopperParams[] newArray(int size) {
            return new ShopperParams[size];
        }

    };

    public ShopperParams(Parcel source) {
        super(source);
    }

}
