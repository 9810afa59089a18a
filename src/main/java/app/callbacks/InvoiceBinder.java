/*
 * Fills the admin order screen with one invoice and then starts printing it. invoke receives an
 * index into the invoice list and copies that invoice's fields into the activity's view binding.
 * It then installs an adapter for the invoice's products and finally binds the printer service,
 * whose connection prints the filled invoice layout once bound. Each call therefore both shows and
 * prints the chosen invoice.
 */
package app.callbacks;

import android.content.Intent;

import com.telrario.paradise.OrdersAdminActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.BranchInvoices;

import app.adapters.OrderProductAdminAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public final class InvoiceBinder extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final OrdersAdminActivity activity;
    public final List<BranchInvoices> invoices;
    public InvoiceBinder(OrdersAdminActivity activity, List<BranchInvoices> invoices) {
        super(1);
        this.activity = activity;
        this.invoices = invoices;
    }
    @Override
    public final Unit invoke(Integer p) {
            // The index must lie within the list; an out-of-range value throws before any view
            // changes.
            BranchInvoices   branchInvoices = invoices.get(((Number) p).intValue());
            activity.binding.orderIdText.setText(String.valueOf(branchInvoices.getId()));
            activity.binding.nameText.setText(branchInvoices.getName());
            // The date view gets the part of created_at before the first "T" and the time view the
            // part after it; with no "T", both show the whole string.
            activity.binding.dateText.setText(StringsKt.substringBefore(branchInvoices.getCreated_at(), "T", branchInvoices.getCreated_at()));
            activity.binding.timeText.setText(StringsKt.substringAfter(branchInvoices.getCreated_at(), "T", branchInvoices.getCreated_at()));
            // Payment status 1 shows the cash label; every other value shows the online label.
            activity.binding.paymentMethodText.setText(branchInvoices.getPayment_status() == 1 ? activity.getString(R.string.cash) :
                    activity.getString(R.string.online));
            // item_count arrives as a string.
            activity.binding.itemCountText.setText(branchInvoices.getItem_count());
            // US symbols keep '.' as the decimal separator whatever the device locale, and the
            // "0.00" pattern always prints two decimals, so 12.5 becomes "12.50".
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat decimalFormat = new DecimalFormat("0.00", symbols);
            String totalPrice =
                    String.valueOf(decimalFormat.format(branchInvoices.getTotal_price()));
            String deliveryPrice =
                    String.valueOf(decimalFormat.format(branchInvoices.getDelivery_fees()));
            String totalWithTax =
                    String.valueOf(decimalFormat.format(branchInvoices.getTotal_price_tax()));
            activity.binding.totalPriceWithTaxText.setText(activity.getString(R.string.total_price_with_tax) + " " + totalWithTax + " JD");
            activity.binding.deliveryFeesText.setText(activity.getString(R.string.delivery_service_trusts) + " " + deliveryPrice + " JD");
            activity.binding.totalText.setText(activity.getString(R.string.total)+ " " + totalWithTax + " JD");
            OrderProductAdminAdapter orderProductAdminAdapter =
                    new OrderProductAdminAdapter(branchInvoices.getCart_operations());
            activity.binding.productsList.setAdapter(orderProductAdminAdapter);
            // The printer service is bound only after every view is filled, because the connection
            // prints the invoice layout as it stands at that point.
            PrinterServiceConnection connService = new PrinterServiceConnection(activity);
            Intent intent = new Intent();
            intent.setPackage("woyou.aidlservice.jiuiv5");
            intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
            activity.getApplicationContext().bindService(intent, connService, 1);
        return Unit.INSTANCE;
    }

}
