/*
 * Binds a whole orders screen: inflate builds the layout, bind finds each of its eighteen required
 * views by id, and the result exposes them as final fields. The views are two RecyclerViews, a
 * SwipeRefreshLayout, a ProgressBar, two MaterialButtons, a LinearLayout, a plain View and ten
 * TextViews. If any is absent, bind throws naming the first one missing in its lookup order, so
 * the layout and this class must stay in step.
 */
package com.telrario.paradise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrario.paradise.R;

/** View binding of R.layout.orders_admin (OrdersAdminActivity; invoice_layout is what gets printed). */
public final class OrdersAdminBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView dateText;
    public final TextView deliveryFeesText;
    public final LinearLayout invoiceLayout;
    public final TextView itemCountText;
    public final MaterialButton lang;
    public final MaterialButton logout;
    public final TextView messageOrders;
    public final TextView nameText;
    public final TextView orderIdText;
    public final RecyclerView ordersRecycler;
    public final TextView paymentMethodText;
    public final RecyclerView productsList;
    public final ProgressBar progressBarOrders;
    public final View space;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView timeText;
    public final TextView totalPriceWithTaxText;
    public final TextView totalText;

    public OrdersAdminBinding(LinearLayout rootView, TextView dateText, TextView deliveryFeesText,
                              LinearLayout invoiceLayout, TextView itemCountText, MaterialButton lang,
                              MaterialButton logout, TextView messageOrders, TextView nameText, TextView orderIdText,
                              RecyclerView ordersRecycler, TextView paymentMethodText, RecyclerView productsList,
                              ProgressBar progressBarOrders, View space, SwipeRefreshLayout swipeRefresh,
                              TextView timeText, TextView totalPriceWithTaxText, TextView totalText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.deliveryFeesText = deliveryFeesText;
        this.invoiceLayout = invoiceLayout;
        this.itemCountText = itemCountText;
        this.lang = lang;
        this.logout = logout;
        this.messageOrders = messageOrders;
        this.nameText = nameText;
        this.orderIdText = orderIdText;
        this.ordersRecycler = ordersRecycler;
        this.paymentMethodText = paymentMethodText;
        this.productsList = productsList;
        this.progressBarOrders = progressBarOrders;
        this.space = space;
        this.swipeRefresh = swipeRefresh;
        this.timeText = timeText;
        this.totalPriceWithTaxText = totalPriceWithTaxText;
        this.totalText = totalText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot build layout params for the root, so its layout_width
     * and layout_height attributes are dropped; attachToParent false keeps the null parent from
     * ever reaching addView.
     */
    public static OrdersAdminBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root gets layout params of the parent's
     * type, then adds it only on request; a null parent with attachToParent true fails in addView.
     */
    public static OrdersAdminBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.orders_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrdersAdminBinding bind(View rootView) {
        // The initial zero is only for definite assignment; it never reaches getResourceName,
        // since each break follows the assignment of a real id.
        int id = 0;
        // The checks run in the order listed and the first absent id wins; if only swipe_refresh
        // and total_text were removed, id stays R.id.swipe_refresh and only that name is reported.
        missing: {
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) break missing;
            id = R.id.delivery_fees_text;
            TextView deliveryFeesText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFeesText == null) break missing;
            id = R.id.invoice_layout;
            LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (invoiceLayout == null) break missing;
            id = R.id.item_count_text;
            TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
            if (itemCountText == null) break missing;
            id = R.id.lang;
            MaterialButton lang = ViewBindings.findChildViewById(rootView, id);
            if (lang == null) break missing;
            id = R.id.logout;
            MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) break missing;
            id = R.id.message_orders;
            TextView messageOrders = ViewBindings.findChildViewById(rootView, id);
            if (messageOrders == null) break missing;
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break missing;
            id = R.id.order_id_text;
            TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
            if (orderIdText == null) break missing;
            id = R.id.orders_recycler;
            RecyclerView ordersRecycler = ViewBindings.findChildViewById(rootView, id);
            if (ordersRecycler == null) break missing;
            id = R.id.payment_method_text;
            TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodText == null) break missing;
            id = R.id.products_list;
            RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
            if (productsList == null) break missing;
            id = R.id.progress_bar_orders;
            ProgressBar progressBarOrders = ViewBindings.findChildViewById(rootView, id);
            if (progressBarOrders == null) break missing;
            id = R.id.space;
            // Looked up as View, so any view class under the space id passes, as long as the id
            // exists.
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) break missing;
            id = R.id.swipe_refresh;
            // The view under swipe_refresh must be an androidx SwipeRefreshLayout or a subclass,
            // or the assignment throws ClassCastException instead of reaching the missing-view
            // message.
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break missing;
            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) break missing;
            id = R.id.total_price_with_tax_text;
            TextView totalPriceWithTaxText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceWithTaxText == null) break missing;
            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) break missing;
            // Only now is rootView cast to LinearLayout; a root of another class throws
            // ClassCastException after all eighteen lookups succeeded.
            return new OrdersAdminBinding((LinearLayout) rootView, dateText, deliveryFeesText, invoiceLayout, itemCountText, lang, logout, messageOrders, nameText, orderIdText, ordersRecycler, paymentMethodText, productsList, progressBarOrders, space, swipeRefresh, timeText, totalPriceWithTaxText, totalText);
        }
        // Resolves the stored id to its package-qualified name, for example
        // <package>:id/swipe_refresh, and reports it as a NullPointerException.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
