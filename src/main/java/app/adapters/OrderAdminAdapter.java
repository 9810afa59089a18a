/*
 * Feeds a RecyclerView with one card per BranchInvoices entry in an admin order list. Each card
 * shows the order number, item count, delivery fee, tax-inclusive total, payment and receipt
 * method, and creation date. The list and the click callback are fixed at construction. The
 * Context used for string resources is obtained only when the adapter is attached to a
 * RecyclerView, so binding before attachment leaves the resource-based texts null.
 * onCreateViewHolder inflates and checks the row layout, the holder keeps its TextViews,
 * onBindViewHolder formats one invoice into them, and tapping a row's detail view passes the row's
 * position to the callback.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrario.paradise.R;
import com.telrario.paradise.models.BranchInvoices;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.telrario.paradise.databinding.ItemOrderAdminBinding;
import kotlin.text.StringsKt;

public final class OrderAdminAdapter extends RecyclerView.Adapter<OrderAdminAdapter.OrderViewHolder> {
    /**
     * Set in onAttachedToRecyclerView and read on every bind; while it is null, the order number,
     * payment and receipt texts are set to null.
     */
    public Context context;
    /**
     * Assigned by reference in the constructor, so the row count and each bound item come straight
     * from the caller's list; a caller that changes it must notify the adapter itself.
     */
    public final List<BranchInvoices> invoices;
    /**
     * Receives the binding-adapter position of the row whose detail view was tapped; that position
     * indexes invoices as they were bound.
     */
    public final Function1<Integer, Unit> onItemClick;

    /**
     * Looks up the row's text views once, so each bind only writes text; it is an inner class so
     * its click listener can reach the adapter's callback.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final TextView deliveryText;
        public final TextView itemsNoText;

        public final TextView orderNoText;
        public final TextView receiptMethodText;
        public final TextView paymentDateText;
        public final TextView paymentStatusText;
        public final TextView totalPriceText;

        public OrderViewHolder(ItemOrderAdminBinding binding) {
            super(binding.getRoot());

            TextView orderNoTextView = binding.orderNo;
            Intrinsics.checkNotNullExpressionValue(orderNoTextView, "binding.orderNo");
            this.orderNoText = orderNoTextView;

            TextView itemsNoTextView = binding.itemsNo;
            Intrinsics.checkNotNullExpressionValue(itemsNoTextView, "binding.itemsNo");
            this.itemsNoText = itemsNoTextView;

            TextView deliveryTextView = binding.delivery;
            Intrinsics.checkNotNullExpressionValue(deliveryTextView, "binding.delivery");
            this.deliveryText = deliveryTextView;

            TextView totalPriceTextView = binding.totalPrice;
            Intrinsics.checkNotNullExpressionValue(totalPriceTextView, "binding.totalPrice");
            this.totalPriceText = totalPriceTextView;

            TextView paymentStatusTextView = binding.paymentStatus;
            Intrinsics.checkNotNullExpressionValue(paymentStatusTextView, "binding.paymentStatus");
            this.paymentStatusText = paymentStatusTextView;

            TextView receiptMethodTextView = binding.receiptMethod;
            Intrinsics.checkNotNullExpressionValue(receiptMethodTextView, "binding.receiptMethod");
            this.receiptMethodText = receiptMethodTextView;

            TextView paymentDateTextView = binding.paymentDate;
            Intrinsics.checkNotNullExpressionValue(paymentDateTextView, "binding.paymentDate");
            this.paymentDateText = paymentDateTextView;

            // The detail view is not kept as a field; it serves only as the click target.
            View moreDetailView = binding.moreDetail;
            Intrinsics.checkNotNullExpressionValue(moreDetailView, "binding.moreDetail");

            moreDetailView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The position is read at click time rather than when the holder is built, so
                    // it follows the row if items move; during a removal it can be
                    // RecyclerView.NO_POSITION (-1), and it is passed on as is.
                    onItemClick.invoke(getBindingAdapterPosition());
                }
            });
        }
    }

    public OrderAdminAdapter(List<BranchInvoices> listInvoices, Function1<? super Integer, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(listInvoices, "listInvoices");
        this.invoices = listInvoices;
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.invoices.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Throws if a null RecyclerView is passed.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The constructor takes no Context, so this is the only place one is obtained for later
        // binds.
        this.context = recyclerView.getContext();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated without attaching to parent, since RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_admin, parent, false);

        // Every required child view is looked up; the first missing one is reported by its resource name.
        int i = R.id.delivery;
        TextView delivery = (TextView) ViewBindings.findChildViewById(inflate, R.id.delivery);
        if (delivery != null) {
            i = R.id.delivery_linear;
            LinearLayout deliveryLinear = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.delivery_linear);
            if (deliveryLinear != null) {
                i = R.id.items_no;
                TextView itemsNo = (TextView) ViewBindings.findChildViewById(inflate, R.id.items_no);
                if (itemsNo != null) {
                    i = R.id.more_detail;
                    TextView moreDetail = (TextView) ViewBindings.findChildViewById(inflate, R.id.more_detail);
                    if (moreDetail != null) {
                        i = R.id.order_no;
                        TextView orderNo = (TextView) ViewBindings.findChildViewById(inflate, R.id.order_no);
                        if (orderNo != null) {
                            i = R.id.payment_date;
                            TextView paymentDate = (TextView) ViewBindings.findChildViewById(inflate, R.id.payment_date);
                            if (paymentDate != null) {
                                i = R.id.payment_status;
                                TextView paymentStatus = (TextView) ViewBindings.findChildViewById(inflate, R.id.payment_status);
                                if (paymentStatus != null) {
                                    i = R.id.receipt_method;
                                    TextView receiptMethod = (TextView) ViewBindings.findChildViewById(inflate, R.id.receipt_method);
                                    if (receiptMethod != null) {
                                        i = R.id.shipping_address;
                                        TextView shippingAddressView = (TextView) ViewBindings.findChildViewById(inflate, R.id.shipping_address);
                                        if (shippingAddressView != null) {
                                            i = R.id.total_price;
                                            TextView totalPrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.total_price);
                                            if (totalPrice != null) {
                                                // All ten children were found, so binding cannot
                                                // fail on a missing view; the root must be a
                                                // MaterialCardView or this cast throws.
                                                return new OrderViewHolder(ItemOrderAdminBinding.bind((MaterialCardView) inflate));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; i then holds that child's id, so a layout
        // lacking items_no reports the full resource name of items_no.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        BranchInvoices item = this.invoices.get(position);

        // US symbols force a dot as the decimal separator on any device, and the pattern 0.00
        // always gives two decimals: 3.5 becomes 3.50 and 0 becomes 0.00.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        NumberFormat decimalFormat = new DecimalFormat("0.00", symbols);

        String formattedTotalPrice = String.valueOf(decimalFormat.format(item.getTotal_price_tax()));
        String formattedDeliveryFees = String.valueOf(decimalFormat.format(item.getDelivery_fees()));

        // Stays null when no Context was captured, which blanks the order number text.
        String orderNoFormat = null;

        TextView textView = holder.orderNoText;
        Context context = this.context;
        if (context != null) {
            // The invoice id is formatted into the order_no string resource.
            orderNoFormat = context.getString(R.string.order_no, item.getId());
        }

        textView.setText(orderNoFormat);

        holder.deliveryText.setText(formattedDeliveryFees);
        holder.totalPriceText.setText(formattedTotalPrice);
        // toString is called directly on the count, so a null count throws.
        holder.itemsNoText.setText(item.getItem_count().toString());

        // Payment status 1 shows the cash label; any other value, including 0, shows the online
        // label.
        holder.paymentStatusText.setText(item.getPayment_status() == 1
                ? context == null ? null : context.getString(R.string.cash)
                : context == null ? null : context.getString(R.string.online)
        );

        // Receipt status 1 shows the pickup label; every other value shows the delivery label.
        holder.receiptMethodText.setText(item.getReciept_status() == 1
                ? context == null ? null : context.getString(R.string.pickup)
                : context == null ? null : context.getString(R.string.delivery)
        );

        // For a timestamp of the form date T time, only the text before the first T is shown; a
        // value with no T is shown whole, because the third argument is the fallback.
        holder.paymentDateText.setText(StringsKt.substringBefore(
                item.getCreated_at(),
                "T",
                item.getCreated_at()
        ));
    }

}
