/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.zentero.mobile.connect.checkout.uicomponents.card;

import androidx.lifecycle.ViewModel;

public class CardUiComponentViewModel extends ViewModel {

}
