/*
 * Printer callback that keeps the admin orders activity and a view so printing events can act on
 * that screen.
 */
package app.callbacks;

import android.view.View;

import com.telrario.paradise.OrdersAdminActivity;

import printer.PrinterCallback;

public final class OrdersAdminViewHolder extends PrinterCallback {
    public final OrdersAdminActivity activity;
    public final View view;

    public OrdersAdminViewHolder(OrdersAdminActivity ordersAdminActivity, View view) {
        this.activity = ordersAdminActivity;
        this.view = view;
    }
}
