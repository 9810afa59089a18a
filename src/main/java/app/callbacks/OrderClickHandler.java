/*
 * Opens the product list of an order when an order row is clicked. It is a one-argument Kotlin
 * function that receives the row position.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.telrario.paradise.OrderProductsActivity;
import com.telrario.paradise.OrdersActivity;
import com.telrario.paradise.models.Invoices;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderClickHandler extends Lambda implements Function1 {
    public final OrdersActivity activity;
    /**
     * Orders in display order; the clicked position indexes into this list.
     */
    public final List<Invoices> orders;

    public OrderClickHandler(OrdersActivity ordersActivity, List<Invoices> list) {
        super(1);
        this.activity = ordersActivity;
        this.orders = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The position arrives boxed as a Number. An index outside the list throws
        // IndexOutOfBoundsException.
        int intValue = ((Number) obj).intValue();
        Intent intent = new Intent(this.activity, OrderProductsActivity.class);
        Bundle bundle = new Bundle();
        // The sale operations are copied into an ArrayList because putParcelableArrayList only
        // accepts that type. The next screen reads them under "order_items".
        bundle.putParcelableArrayList("order_items", new ArrayList<>(this.orders.get(intValue).getSale_operations()));
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
