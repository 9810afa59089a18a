/*
 * Shows invoices as order rows in a RecyclerView, turning each Invoices record into an order
 * number, totals, fees, item count, payment and receipt labels, address and date. The context
 * captured when the adapter is attached supplies the localized strings, so those labels get null
 * text while it is unset. Each view holder binds its views once and hangs listeners on the
 * more-detail view and track button. The adapter holds the two callbacks given to the constructor
 * alongside those listeners. The invoice list is kept as given, so the row count follows that
 * list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrario.paradise.R;
import com.telrario.paradise.models.Invoices;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import com.telrario.paradise.databinding.ItemOrderAdminBinding;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {
    public final List<Invoices> invoices;
    public final Function1<Integer, Unit> onMoreDetailClick;
    public final Function1<Integer, Unit> onTrackClick;
    public Context context;

    /**
     * The list must not be null. Each callback is cast from a ? super Integer type to Integer so
     * it fits a field of one exact type; this holds because a function taking any supertype of
     * Integer also accepts an Integer.
     */
    public InvoiceAdapter(List<Invoices> listInvoices, Function1<? super Integer, Unit> onMoreDetailClick, Function1<? super Integer, Unit> onTrackClick) {
        super();
        Intrinsics.checkNotNullParameter(listInvoices, "listInvoices");
        this.invoices = listInvoices;
        this.onMoreDetailClick = (Function1<Integer, Unit>) onMoreDetailClick;
        this.onTrackClick = (Function1<Integer, Unit>) onTrackClick;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The stored context is the only source of string resources for onBindViewHolder.
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemOrderAdminBinding binding = ItemOrderAdminBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InvoiceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
        InvoiceViewHolder viewHolder = holder;
        Invoices invoice = invoices.get(position);
        // The total is turned into a string and parsed back so it can be shown with two decimals:
        // 12.5 becomes "12.50". Without an explicit locale, String.format uses the default
        // locale's decimal separator.
        String total = String.format("%.2f", Double.parseDouble(String.valueOf(invoice.getTotal_price_tax())));
        String deliveryFees = String.format("%.2f", Double.parseDouble(String.valueOf(invoice.getDelivery_fees())));
        viewHolder.orderNo.setText(context == null ? null : context.getString(R.string.order_no, invoice.getSale_id()));
        viewHolder.deliveryText.setText(deliveryFees);
        viewHolder.totalPrice.setText(total);
        viewHolder.itemsCount.setText(String.valueOf(invoice.getItem_count()));
        // Payment status 1 shows the cash label; any other value shows the online label.
        viewHolder.paymentStatus.setText(invoice.getPayment_status() == 1 ? context == null ? null : context.getString(R.string.cash) : context == null ? null : context.getString(R.string.online));
        // Receipt status 1 means pickup; any other value means delivery.
        viewHolder.receiptMethod.setText(invoice.getReciept_status() == 1 ? context == null ? null : context.getString(R.string.pickup) : context == null ? null : context.getString(R.string.delivery));
        // Pickup orders have nothing to track or deliver
        if (invoice.getReciept_status() == 1) {
            // INVISIBLE keeps the button's space in the row; GONE removes the delivery row from
            // the layout entirely.
            viewHolder.trackButton.setVisibility(View.INVISIBLE);
            viewHolder.deliveryLayout.setVisibility(View.GONE);
        } else {
            // Both views are set back explicitly because a recycled holder may have been hidden by
            // an earlier pickup row.
            viewHolder.trackButton.setVisibility(View.VISIBLE);
            viewHolder.deliveryLayout.setVisibility(View.VISIBLE);
        }
        // Shown as "city-area" with the street on a second line.
        viewHolder.shippingAddress.setText(invoice.getCity() + "-" + invoice.getArea() + "\n" + invoice.getStreet());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Only the text before the first "T" is kept, so a timestamp with a time part shows just
        // its date; a value with no "T" is shown whole.
        viewHolder.paymentDate.setText(StringsKt.substringBefore(invoice.getInVodate(), "T", invoice.getInVodate()));
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }


    /**
     * Looks up its views once from the binding so each bind only sets text and visibility.
     */
    public final class InvoiceViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final TextView orderNo;
        public final TextView itemsCount;
        public final LinearLayout deliveryLayout;
        public final TextView deliveryText;
        public final TextView totalPrice;
        public final TextView paymentStatus;
        public final TextView receiptMethod;
        public final TextView shippingAddress;
        public final TextView trackButton;
        public final TextView paymentDate;

        public InvoiceViewHolder(ItemOrderAdminBinding binding) {
            super(binding.getRoot());
            this.orderNo = binding.orderNo;
            this.itemsCount = binding.itemsNo;
            this.deliveryLayout = binding.deliveryLinear;
            this.deliveryText = binding.delivery;
            this.totalPrice = binding.totalPrice;
            this.paymentStatus = binding.paymentStatus;
            this.receiptMethod = binding.receiptMethod;
            this.shippingAddress = binding.shippingAddress;
            this.trackButton = binding.track;
            this.paymentDate = binding.paymentDate;
            View moreDetail = binding.moreDetail;
            Intrinsics.checkNotNullExpressionValue(moreDetail, "binding.moreDetail");
            // Both listeners are created once per holder rather than per bind, so they stay on the
            // views as the holder is recycled.
            moreDetail.setOnClickListener(new ClickDispatcher(InvoiceAdapter.this, InvoiceViewHolder.this, 1));
            this.trackButton.setOnClickListener(new RowClickListener(InvoiceAdapter.this, InvoiceViewHolder.this, 1));
        }
    }
}
