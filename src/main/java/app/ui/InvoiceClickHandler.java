/*
 * Opens OrderProductsActivity for the tapped invoice, passing that invoice's sale operations as
 * the order items.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;

import com.telrario.paradise.OrderProductsActivity;
import com.telrario.paradise.fragments.MyOrderFragment;
import com.telrario.paradise.models.Invoices;

import java.util.ArrayList;
import java.util.List;

public final class InvoiceClickHandler extends Lambda implements Function1 {
    public final MyOrderFragment fragment;
    public final List<Invoices> invoices;

    public InvoiceClickHandler(MyOrderFragment fragment, List<Invoices> invoices) {
        super(1);
        this.fragment = fragment;
        this.invoices = invoices;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is the position of the tapped invoice in the list.
        int position = ((Number) o).intValue();
        Intent intent = new Intent(fragment.context, OrderProductsActivity.class);
        Bundle bundle = new Bundle();
        // Copying into an ArrayList is needed because putParcelableArrayList accepts only
        // ArrayList. The receiving activity reads "order_items".
        bundle.putParcelableArrayList("order_items", new ArrayList<>(invoices.get(position).getSale_operations()));
        intent.putExtras(bundle);
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
