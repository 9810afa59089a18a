/*
 * Order review screen. onCreate reads an OrderSummary and a currency string from the fragment
 * arguments, and onCreateView keeps the inflater. onViewCreated fills in the card description, the
 * cached brand logo, the optional shipping address, the formatted total and one row per item, then
 * wires the pay button. onViewCreated reads orderSummary without a null check, so the arguments
 * must supply it.
 */
package app.checkout;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.ViewClickListener;

import com.telrario.paradise.R;
import com.zentero.mobile.connect.checkout.dialog.BrandLogoCache;

import java.util.Map;

public class OrderSummaryFragment extends CheckoutBaseFragment
{
    public LayoutInflater inflater;
    public OrderSummary orderSummary;
    public String currency;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null)
        {
            orderSummary = args.getParcelable("com.zentero.mobile.connect.checkout.dialog.EXTRA_ORDER_SUMMARY");
            currency = args.getString("com.zentero.mobile.connect.checkout.dialog.EXTRA_CURRENCY");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The inflater is kept so onViewCreated can inflate one row per order item.
        this.inflater = inflater;
        return inflater.inflate(R.layout.opp_fragment_order_summary, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The base class binds titleView in super.onViewCreated, so this call only works after
        // that line.
        setTitleRes(R.string.checkout_order_review);

        TextView cardDescriptionLabel = view.findViewById(R.id.card_description);
        cardDescriptionLabel.setText(orderSummary.cardDescription);

        BrandLogoCache paymentImageLoader = BrandLogoCache.getInstance(getContext());
        // The logo is looked up in the shared BrandLogoCache by the summary's URL. This fragment
        // does not fetch it itself.
        Bitmap logo = paymentImageLoader.getLogo(orderSummary.brandLogoUrl);

        ImageView brandLogoView = view.findViewById(R.id.brand_logo);
        brandLogoView.setImageBitmap(logo);

        // TextUtils.isEmpty treats null and zero-length text alike. Either one hides the whole
        // shipping section with GONE, so it takes no space.
        if (TextUtils.isEmpty(orderSummary.shippingAddress)) {
            view.findViewById(R.id.shipping_address_layout).setVisibility(View.GONE);
        } else {
            TextView shippingAddressLabel = view.findViewById(R.id.shipping_address);
            shippingAddressLabel.setText(orderSummary.shippingAddress);
        }

        TextView totalAmountLabel = view.findViewById(R.id.total_amount_value);
        String formattedAmount = UiUtils.formatCurrency(orderSummary.totalAmount, currency);
        totalAmountLabel.setText(formattedAmount);

        Map<String, Double> itemAmounts = orderSummary.itemAmounts;
        if (itemAmounts.isEmpty()) {
            // hide the divider above the total amount if there are no order details
            view.findViewById(R.id.total_amount_divider).setVisibility(View.GONE);
        } else {

            LinearLayout orderDetailsLayout = view.findViewById(R.id.order_details_layout);

            // Rows follow the map's insertion order, which OrderSummary keeps across parceling. An
            // entry with a null amount is skipped and gets no row.
            for (String key : itemAmounts.keySet()) {

                Double amount = itemAmounts.get(key);

                if (amount != null) {

                    String formattedItemAmount = UiUtils.formatCurrency(amount, currency);

                    // The row is inflated with a null parent, so its root layout_ attributes are
                    // ignored. addView then gives it the container's default layout params.
                    LinearLayout orderItemLayout = (LinearLayout) inflater.inflate(R.layout.opp_item_order_details, null);

                    TextView itemTitleLabel = orderItemLayout.findViewById(R.id.order_item_title);
                    TextView itemAmountLabel = orderItemLayout.findViewById(R.id.order_item_amount);

                    itemTitleLabel.setText(key);
                    itemAmountLabel.setText(formattedItemAmount);

                    orderDetailsLayout.addView(orderItemLayout);
                }
            }
        }

        Button paymentButton = view.findViewById(R.id.payment_button);
        paymentButton.setText(R.string.checkout_layout_text_pay);
        paymentButton.setOnClickListener(new ViewClickListener(this, 6));
    }
}
