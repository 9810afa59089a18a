// Stand-in for the payment SDK's card-brand selection (the SDK is not served here): the chosen brand
// and who is told of it.
package com.zentero.mobile.connect.checkout.dialog;

public class CardBrandSelectionLayout {
    public interface Listener {
    }

    public String selectedBrand;
    public Listener listener;
}
