/*
 * Gives typed access to the cart screen's views: the item list, the promo-code entry and apply
 * button, the delivery, pickup and online radio buttons in receiptGroup, the price texts, the
 * checkout button and the progress indicator. Callers either inflate the layout and let bind
 * locate each required child, or call bind on a tree they already have. Bind looks the views up in
 * a fixed order and throws on the first one absent, so a returned instance has every field filled.
 * The root is a SwipeRefreshLayout and also serves as the swipeRefresh field.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.fragment_cart. */
public final class FragmentCartBinding implements ViewBinding {
    /**
     * The top of the layout; bind passes this same view for swipeRefresh, so both fields refer to
     * one object.
     */
    public final SwipeRefreshLayout rootView;
    public final MaterialButton applyPromoBtn;
    public final RecyclerView cartRecycler;
    public final MaterialButton checkoutBtn;
    public final TextView deliveryFees;
    public final RadioButton deliveryRadio;
    public final TextView locationText;
    public final TextView messageCart;
    public final RadioButton onlineRadio;
    public final RadioButton pickupRadio;
    public final ProgressBar progressBarCart;
    public final EditText promoCodeEt;
    public final RadioGroup receiptGroup;
    public final TextView subTotal;
    /**
     * Not looked up by ID; it is the root, because the child search in bind does not examine the
     * root view itself.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView totalPrice;

    /**
     * Fields are assigned in a different order from the parameters, which has no effect because
     * each assignment is independent; no argument is checked.
     */
    public FragmentCartBinding(SwipeRefreshLayout rootView, MaterialButton applyPromoBtn, RecyclerView cartRecycler,
                               MaterialButton checkoutBtn, TextView deliveryFees, RadioButton deliveryRadio,
                               TextView locationText, TextView messageCart, RadioButton onlineRadio,
                               RadioButton pickupRadio, ProgressBar progressBarCart, EditText promoCodeEt,
                               RadioGroup receiptGroup, TextView subTotal, SwipeRefreshLayout swipeRefresh,
                               TextView totalPrice) {
        this.rootView = rootView;
        this.applyPromoBtn = applyPromoBtn;
        this.onlineRadio = onlineRadio;
        this.promoCodeEt = promoCodeEt;
        this.totalPrice = totalPrice;
        this.cartRecycler = cartRecycler;
        this.checkoutBtn = checkoutBtn;
        this.deliveryFees = deliveryFees;
        this.deliveryRadio = deliveryRadio;
        this.locationText = locationText;
        this.messageCart = messageCart;
        this.pickupRadio = pickupRadio;
        this.progressBarCart = progressBarCart;
        this.receiptGroup = receiptGroup;
        this.subTotal = subTotal;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so inflate returns the layout's own root, which bind needs; when
     * attaching is requested, addView does it afterwards, so parent must then be non-null.
     */
    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCartBinding bind(View rootView) {
        // Records the ID of the current lookup; after a break it still holds the ID that failed.
        // For example, if apply_promo_btn through delivery_fees are found but delivery_radio is
        // not, the message names delivery_radio.
        int id = 0;
        missing: {
            id = R.id.apply_promo_btn;
            // Each lookup searches only the root's descendants and yields null when nothing has
            // the ID; the order of the lookups decides which view is reported when several are
            // absent.
            MaterialButton applyPromoBtn = ViewBindings.findChildViewById(rootView, id);
            if (applyPromoBtn == null) break missing;
            id = R.id.cart_recycler;
            RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cartRecycler == null) break missing;
            id = R.id.checkout_btn;
            MaterialButton checkoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkoutBtn == null) break missing;
            id = R.id.delivery_fees;
            TextView deliveryFees = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFees == null) break missing;
            id = R.id.delivery_radio;
            RadioButton deliveryRadio = ViewBindings.findChildViewById(rootView, id);
            if (deliveryRadio == null) break missing;
            id = R.id.location_text;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) break missing;
            id = R.id.message_cart;
            TextView messageCart = ViewBindings.findChildViewById(rootView, id);
            if (messageCart == null) break missing;
            id = R.id.online_radio;
            RadioButton onlineRadio = ViewBindings.findChildViewById(rootView, id);
            if (onlineRadio == null) break missing;
            id = R.id.pickup_radio;
            RadioButton pickupRadio = ViewBindings.findChildViewById(rootView, id);
            if (pickupRadio == null) break missing;
            id = R.id.progress_bar_cart;
            ProgressBar progressBarCart = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCart == null) break missing;
            id = R.id.promo_code_et;
            EditText promoCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeEt == null) break missing;
            id = R.id.receipt_group;
            RadioGroup receiptGroup = ViewBindings.findChildViewById(rootView, id);
            if (receiptGroup == null) break missing;
            id = R.id.sub_total;
            TextView subTotal = ViewBindings.findChildViewById(rootView, id);
            if (subTotal == null) break missing;
            id = R.id.total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) break missing;
            // The root is cast twice, once for rootView and once for swipeRefresh; a root of any
            // other class throws ClassCastException here.
            return new FragmentCartBinding((SwipeRefreshLayout) rootView, applyPromoBtn, cartRecycler, checkoutBtn, deliveryFees, deliveryRadio,
                    locationText, messageCart, onlineRadio, pickupRadio, progressBarCart, promoCodeEt, receiptGroup, subTotal,
                    (SwipeRefreshLayout) rootView, totalPrice);
        }
        // Reached only by breaking out of the block; the resource name gives a readable
        // package:type/entry form of the failed ID.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
