package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.telrario.paradise.OrderProductsActivity;
import com.telrario.paradise.fragments.MyOrderFragment;
import com.telrario.paradise.models.Invoices;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the order products screen for the clicked invoice row, given its position.
 */
public final class InvoiceClickHandler extends lc.k_2 implements kc.l_2 {
    public final MyOrderFragment fragment;
    public final List<Invoices> invoices;

    public InvoiceClickHandler(MyOrderFragment fragment, List<Invoices> invoices) {
        super(1);
        this.fragment = fragment;
        this.invoices = invoices;
    }

    @Override
    public final Object j(Object o) {
        int position = ((Number) o).intValue();
        Intent intent = new Intent(fragment.context, OrderProductsActivity.class);
        Bundle bundle = new Bundle();
        // The sale operations are copied into an ArrayList because Bundle requires that type for
        // parcelable lists.
        bundle.putParcelableArrayList("order_items", new ArrayList<>(invoices.get(position).getSale_operations()));
        intent.putExtras(bundle);
        fragment.startActivity(intent);
        return zb.k_2.a;
    }
}
