/*
 * Lists the products of one order in an admin view, one row per CartOperations entry, showing
 * name, quantity and tax-inclusive price. The list is fixed at construction and read directly for
 * the count and for binding. onCreateViewHolder checks that the row layout has its three text
 * views and builds the binding from them, and onBindViewHolder formats one entry into them.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrario.paradise.R;
import com.telrario.paradise.models.CartOperations;
import androidx.viewbinding.ViewBindings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import com.telrario.paradise.databinding.ItemOrderProductAdminBinding;

public final class OrderProductAdminAdapter extends RecyclerView.Adapter<OrderProductAdminAdapter.OrderProductViewHolder> {
    /**
     * Assigned by reference in the constructor; changes the caller makes need an adapter
     * notification before they show.
     */
    public final List<CartOperations> items;

    /**
     * Keeps the three text views, so each bind writes text without any lookups.
     */
    public final class OrderProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView itemText;
        public final TextView priceText;
        public final TextView quantityText;

        public OrderProductViewHolder(ItemOrderProductAdminBinding binding) {
            super((LinearLayout) binding.getRoot());

            TextView quantityTextView = (TextView) binding.quantity;
            Intrinsics.checkNotNullExpressionValue(quantityTextView, "binding.quantity");
            this.quantityText = quantityTextView;

            TextView itemTextView = binding.item;
            Intrinsics.checkNotNullExpressionValue(itemTextView, "binding.item");
            this.itemText = itemTextView;

            TextView priceTextView = binding.price;
            Intrinsics.checkNotNullExpressionValue(priceTextView, "binding.price");
            this.priceText = priceTextView;
        }
    }

    public OrderProductAdminAdapter(List<CartOperations> cartOperations) {
        // Throws if the list is null.
        Intrinsics.checkNotNullParameter(cartOperations, "cartOperations");
        this.items = cartOperations;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        recyclerView.getContext();
    }

    @Override
    public OrderProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated without attaching to parent, since RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product_admin, parent, false);

        // Every required child view is looked up; the first missing one is reported by its resource name.
        int i = R.id.item;
        TextView item = (TextView) ViewBindings.findChildViewById(inflate, R.id.item);
        if (item != null) {
            i = R.id.price;
            TextView price = (TextView) ViewBindings.findChildViewById(inflate, R.id.price);
            if (price != null) {
                i = R.id.quantity;
                TextView quantity = (TextView) ViewBindings.findChildViewById(inflate, R.id.quantity);
                if (quantity != null) {
                                        // All three children exist here; the root must be a
                                        // LinearLayout, or this cast throws.
                                        return new OrderProductViewHolder(new ItemOrderProductAdminBinding(
                            ((LinearLayout) inflate),
                            item,
                            price,
                            quantity
                    ));
                }
            }
        }

        // Reached only when a lookup failed; i names that child, so a layout with no price view
        // reports the full resource name of price.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(OrderProductViewHolder holder, int position) {
        CartOperations item = this.items.get(position);

        // US symbols keep a dot separator on every device; with the pattern 0.00, a total of 7.5
        // is shown as 7.50 JD.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);

        String formattedPrice = new DecimalFormat("0.00", symbols).format(item.getTotal_price_tax());

        holder.priceText.setText(formattedPrice + " JD");
        // The quantity is appended in its plain string form after the X label.
        holder.quantityText.setText("X " + item.getItem_quantity());
        // toString is called on the name directly, so a null name throws.
        holder.itemText.setText(item.getName().toString());
    }

}
