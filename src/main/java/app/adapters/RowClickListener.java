/*
 * Handles a tap on a whole row, using the integer type to choose the adapter type and the meaning
 * of item. Type 0 either reports an address click or, when the adapter is not selectable, reports
 * the selection, stores that location's id as selectedId and rebinds so the highlight moves. Type
 * 1 passes the row position to the invoice tracking callback. Other types hand the bound list
 * entry and its key to the payment method selection fragment through the list adapter's listener.
 */
package app.adapters;

import android.view.View;

import androidx.fragment.app.PaymentMethodListListener;
import androidx.recyclerview.widget.RecyclerView;

import com.zentero.mobile.connect.checkout.dialog.PaymentMethodSelectionFragment;
import com.zentero.mobile.connect.checkout.dialog.PaymentMethodListAdapter;

import items.ListItem;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RowClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * A view holder for types 0 and 1; a ListItem for any other type.
     */
    public final Object item;

    public RowClickListener(RecyclerView.Adapter adapter, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        // Type 0 expects an AddressAdapter and its holder, type 1 an InvoiceAdapter and its
        // holder, and any other value a PaymentMethodListAdapter with a ListEntry item.
        switch (type) {
            case 0:
                AddressAdapter addressAdapter = (AddressAdapter) adapter;
                AddressAdapter.AddressViewHolder viewHolder = (AddressAdapter.AddressViewHolder) item;
                Intrinsics.checkNotNullParameter(addressAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // When selectable is true, the click is only reported; the AddressAdapter
                // highlight changes only in the other branch.
                if (addressAdapter.selectable) {
                    addressAdapter.listener.onAddressClick(viewHolder.getAdapterPosition());
                    return;
                }
                // The listener runs before selectedId changes, so if it reads the adapter during
                // the call it still sees the previous selection.
                addressAdapter.listener.onAddressSelected(viewHolder.getAdapterPosition());
                addressAdapter.selectedId = addressAdapter.addresses.get(viewHolder.getAdapterPosition()).getId();
                // The whole list is rebound so that the old highlighted row loses its color and
                // the new one gains it.
                addressAdapter.notifyDataSetChanged();
                return;
            case 1:
                InvoiceAdapter invoiceAdapter = (InvoiceAdapter) adapter;
                InvoiceAdapter.InvoiceViewHolder viewHolder2 = (InvoiceAdapter.InvoiceViewHolder) item;
                Intrinsics.checkNotNullParameter(invoiceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder2, "this$1");
                invoiceAdapter.onTrackClick.invoke(viewHolder2.getAdapterPosition());
                return;
            default:
                PaymentMethodListAdapter listAdapter = (PaymentMethodListAdapter) adapter;
                ListItem entry = (ListItem) item;
                PaymentMethodListAdapter.Listener listener = listAdapter.listener;
                // With no listener set, a payment row tap is ignored.
                if (listener != null) {
                    PaymentMethodSelectionFragment owner = (PaymentMethodSelectionFragment) ((PaymentMethodListListener) listener).owner;
                    int value = PaymentMethodSelectionFragment.t;
                    Objects.requireNonNull(owner);
                    // Passes the entry's key together with the entry itself.
                    owner.onPaymentMethodSelected(entry.key, entry);
                    return;
                }
                return;
        }
    }
}
