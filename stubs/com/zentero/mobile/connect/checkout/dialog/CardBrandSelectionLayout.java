// Stand-in for the payment SDK's card-brand selection (the SDK is not served here): the chosen brand
// (j) and who is told of it (g).
package com.zentero.mobile.connect.checkout.dialog;

public class CardBrandSelectionLayout {
    public interface a_2 {
    }

    public String j;
    public a_2 g;
}
