/*
 * Sends a click on a row control to the owning adapter's callback, choosing the adapter and holder
 * types by the integer type set at construction. Types 0 and 1 pass the holder's current position
 * to the address delete callback or the invoice detail callback. Any other type marks the tapped
 * card brand as selected, rebinds the list and passes the brand string through the shared callback
 * to the selection layout, which stores it and hands it to its own listener if it has one.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.PaymentMethodListListener;
import androidx.recyclerview.widget.RecyclerView;

import com.zentero.mobile.connect.checkout.dialog.CardBrandSelectionLayout;
import com.zentero.mobile.connect.checkout.dialog.CardBrandAdapter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.compat.SharedCallback;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ClickDispatcher(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        // Type 0 expects an AddressAdapter with its holder, type 1 an InvoiceAdapter with its
        // holder, and any other value a CardBrandAdapter with its BrandViewHolder; a mismatch throws
        // ClassCastException on click.
        switch (type) {
            case 0:
                AddressAdapter addressAdapter = (AddressAdapter) adapter;
                AddressAdapter.AddressViewHolder viewHolder = (AddressAdapter.AddressViewHolder) holder;
                Intrinsics.checkNotNullParameter(addressAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The position is read at click time, not stored, so it reflects where the row is
                // after any earlier list changes.
                addressAdapter.listener.onDeleteClick(viewHolder.getAdapterPosition());
                return;
            case 1:
                InvoiceAdapter invoiceAdapter = (InvoiceAdapter) adapter;
                InvoiceAdapter.InvoiceViewHolder viewHolder2 = (InvoiceAdapter.InvoiceViewHolder) holder;
                Intrinsics.checkNotNullParameter(invoiceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder2, "this$1");
                // As in the address case, the invoice callback gets the position the holder
                // reports at the moment of the click.
                invoiceAdapter.onMoreDetailClick.invoke(viewHolder2.getAdapterPosition());
                return;
            default:
                CardBrandAdapter selectionAdapter = (CardBrandAdapter) adapter;
                CardBrandAdapter.BrandViewHolder brandHolder = (CardBrandAdapter.BrandViewHolder) holder;
                Objects.requireNonNull(selectionAdapter);
                // The NO_POSITION check returns before the selection changes, so brands is never
                // indexed with -1.
                if (brandHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectionAdapter.selectedPosition = brandHolder.getAdapterPosition();
                // Every row is rebound so that both the old and the new selected rows are redrawn.
                selectionAdapter.notifyDataSetChanged();
                CardBrandAdapter.Listener listener = selectionAdapter.listener;
                if (listener != null) {
                    // The listener must be a SharedCallback whose target is a
                    // CardBrandSelectionLayout; any other implementation throws ClassCastException
                    // here.
                    SharedCallback sharedCallback = (SharedCallback) listener;
                    // The chosen brand is read at the index just stored in selectedPosition.
                    String str = selectionAdapter.brands[selectionAdapter.selectedPosition];
                    CardBrandSelectionLayout cardBrandSelectionLayout = (CardBrandSelectionLayout) sharedCallback.target;
                    cardBrandSelectionLayout.selectedBrand = str;
                    CardBrandSelectionLayout.Listener layoutListener = cardBrandSelectionLayout.listener;
                    // The layout keeps the chosen string in selectedBrand even when it has no listener to
                    // pass it to.
                    if (layoutListener != null) {
                        ((PaymentMethodListListener) layoutListener).onBrandSelected(str);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
