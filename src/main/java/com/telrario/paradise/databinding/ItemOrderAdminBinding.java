/*
 * Turns an order row layout into typed references: inflate builds the view tree, and bind looks up
 * each required child by id, then either returns a binding holding them all or throws naming the
 * first child it could not find. The root is a MaterialCardView, and the eleven children are
 * TextViews apart from one LinearLayout. Once built, a binding is only final fields, so the
 * lookups are paid once per inflated row.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telrario.paradise.R;

/** View binding of R.layout.item_order_admin; the order rows of OrdersActivity and OrdersAdminActivity. */
public final class ItemOrderAdminBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView delivery;
    public final LinearLayout deliveryLinear;
    public final TextView itemsNo;
    public final TextView moreDetail;
    public final TextView orderNo;
    public final TextView paymentDate;
    public final TextView paymentStatus;
    public final TextView receiptMethod;
    public final TextView shippingAddress;
    public final TextView totalPrice;
    public final TextView track;

    public ItemOrderAdminBinding(MaterialCardView rootView, TextView delivery, LinearLayout deliveryLinear,
                                 TextView itemsNo, TextView moreDetail, TextView orderNo, TextView paymentDate,
                                 TextView paymentStatus, TextView receiptMethod, TextView shippingAddress,
                                 TextView totalPrice, TextView track) {
        this.rootView = rootView;
        this.delivery = delivery;
        this.deliveryLinear = deliveryLinear;
        this.itemsNo = itemsNo;
        this.moreDetail = moreDetail;
        this.orderNo = orderNo;
        this.paymentDate = paymentDate;
        this.paymentStatus = paymentStatus;
        this.receiptMethod = receiptMethod;
        this.shippingAddress = shippingAddress;
        this.totalPrice = totalPrice;
        this.track = track;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params for the root, then
     * adds the view itself when asked; parent must not be null when attachToParent is true, or
     * addView throws a NullPointerException.
     */
    public static ItemOrderAdminBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the view was attached, so a layout lacking a required id fails
        // here, at inflation time.
        return bind(root);
    }

    public static ItemOrderAdminBinding bind(View rootView) {
        // The zero is never reported: every path that breaks out of the block sets id first, and
        // Java needs an initial value because id is read after the block.
        int id = 0;
        // Each step stores the id before its lookup, so breaking out of this labeled block leaves
        // id holding the first view not found; if delivery and delivery_linear are found but
        // items_no is not, the error names items_no.
        missing: {
            id = R.id.delivery;
            TextView delivery = ViewBindings.findChildViewById(rootView, id);
            if (delivery == null) break missing;
            id = R.id.delivery_linear;
            LinearLayout deliveryLinear = ViewBindings.findChildViewById(rootView, id);
            if (deliveryLinear == null) break missing;
            id = R.id.items_no;
            TextView itemsNo = ViewBindings.findChildViewById(rootView, id);
            if (itemsNo == null) break missing;
            id = R.id.more_detail;
            TextView moreDetail = ViewBindings.findChildViewById(rootView, id);
            if (moreDetail == null) break missing;
            id = R.id.order_no;
            TextView orderNo = ViewBindings.findChildViewById(rootView, id);
            if (orderNo == null) break missing;
            id = R.id.payment_date;
            TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
            if (paymentDate == null) break missing;
            id = R.id.payment_status;
            TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatus == null) break missing;
            id = R.id.receipt_method;
            TextView receiptMethod = ViewBindings.findChildViewById(rootView, id);
            if (receiptMethod == null) break missing;
            id = R.id.shipping_address;
            TextView shippingAddress = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddress == null) break missing;
            id = R.id.total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) break missing;
            id = R.id.track;
            TextView track = ViewBindings.findChildViewById(rootView, id);
            if (track == null) break missing;
            // The cast throws ClassCastException when the passed root is not a MaterialCardView,
            // even after every child was found.
            return new ItemOrderAdminBinding((MaterialCardView) rootView, delivery, deliveryLinear, itemsNo, moreDetail, orderNo, paymentDate, paymentStatus, receiptMethod, shippingAddress, totalPrice, track);
        }
        // getResourceName gives the package-qualified entry name, so the message reads like
        // "Missing required view with ID: <package>:id/items_no".
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
