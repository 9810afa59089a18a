/*
 * Parcelable holder for the order review figures: per-item amounts kept in insertion order, a
 * total, and the card description, logo URL and shipping address strings. writeToParcel and the
 * Parcel constructor must read and write in the same order. CREATOR lets Android rebuild the
 * object from a Parcel.
 */
package app.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

public final class OrderSummary implements Parcelable
{
    // preserve order
    public LinkedHashMap<String, Double> itemAmounts = new LinkedHashMap<>();

    public Double totalAmount;
    public String brandLogoUrl;
    public String cardDescription;
    public String shippingAddress;

    // region Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // The count goes first so the reader knows how many key/amount pairs follow. An empty map
        // writes just 0.
        out.writeInt(itemAmounts.size());

        if (itemAmounts.size() > 0)
        {
            Set<String> keys = itemAmounts.keySet();

            for (String key : keys)
            {
                out.writeString(key);
                out.writeDouble(itemAmounts.get(key));
            }
        }

        // After the map the order is total, card description, logo URL, then shipping address.
        // This differs from the field declaration order, and the constructor must mirror it
        // exactly.
        out.writeDouble(totalAmount);
        out.writeString(cardDescription);
        out.writeString(brandLogoUrl);
        out.writeString(shippingAddress);
    }

    public OrderSummary(Parcel in)
    {
        int itemCount = in.readInt();

        if (itemCount > 0)
        {
            for (int ii = 0; ii < itemCount; ii++)
            {
                String key = in.readString();
                Double value = in.readDouble();

                // Putting entries into the LinkedHashMap in read order restores the writer's item
                // order.
                itemAmounts.put(key, value);
            }
        }

        totalAmount = in.readDouble();
        cardDescription = in.readString();
        brandLogoUrl = in.readString();
        shippingAddress = in.readString();
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderSummary that = (OrderSummary) o;

        // Map equality compares entries regardless of their order. Double.compare treats two NaN
        // totals as equal, which keeps equals consistent with hashCode.
        return itemAmounts.equals(that.itemAmounts) &&
                Double.compare(that.totalAmount, totalAmount) == 0 &&
                Objects.equals(cardDescription, that.cardDescription) &&
                Objects.equals(brandLogoUrl, that.brandLogoUrl) &&
                Objects.equals(shippingAddress, that.shippingAddress);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = itemAmounts.hashCode();
        temp = Double.doubleToLongBits(totalAmount);
        // Folds the 64-bit pattern of the total into 32 bits by XORing the high half into the low
        // half.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (cardDescription != null ? cardDescription.hashCode() : 0);
        result = 31 * result + (brandLogoUrl != null ? brandLogoUrl.hashCode() : 0);
        result = 31 * result + (shippingAddress != null ? shippingAddress.hashCode() : 0);
        return result;
    }

    public static final Creator<OrderSummary> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new OrderSummary(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new OrderSummary[size];
        }
    };
    // endregion
}
