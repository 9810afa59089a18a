package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapters.BaseListAdapter;
import app.databinding.ItemOrderProductBinding;
import com.telrario.paradise.R;
import com.telrario.paradise.models.SalesOperations;

import java.util.ArrayList;

/**
 * List adapter for the products of one order, showing image, quantity and total price.
 */
public final class OrderProductAdapter extends BaseListAdapter {
    public OrderProductAdapter(ArrayList<SalesOperations> arrayList) {
        super(arrayList);
    }

    /**
     * Rows do nothing when tapped.
     */
    @Override
    public final void onItemClick(Object obj) {
        SalesOperations salesOperations = (SalesOperations) obj;
    }

    @Override
    public final a2.a_2 createBinding(ViewGroup viewGroup) {
        // With a null parent the inflater gets a null context.
        View inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.item_order_product, viewGroup, false);
        // missingId tracks the view checked last, so the exception names the first one that is
        // absent.
        int missingId = R.id_2.product_image;
        ImageView imageView = (ImageView) com.google.gson.internal.g.k(inflate, R.id_2.product_image);
        if (imageView != null) {
            missingId = R.id_2.quantity;
            TextView textView = (TextView) com.google.gson.internal.g.k(inflate, R.id_2.quantity);
            if (textView != null) {
                missingId = R.id_2.quantity_label;
                TextView textView2 = (TextView) com.google.gson.internal.g.k(inflate, R.id_2.quantity_label);
                if (textView2 != null) {
                    missingId = R.id_2.total_price;
                    TextView textView3 = (TextView) com.google.gson.internal.g.k(inflate, R.id_2.total_price);
                    if (textView3 != null) {
                        missingId = R.id_2.total_price_label;
                        // The label views are required by the layout check but are not kept in the
                        // binding.
                        TextView textView4 = (TextView) com.google.gson.internal.g.k(inflate, R.id_2.total_price_label);
                        if (textView4 != null) {
                            return new ItemOrderProductBinding((RelativeLayout) inflate, imageView, textView, textView3);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // Fails fast when the layout lacks any of the five views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(Object obj, a2.a_2 viewBinding) {
        SalesOperations salesOperations = (SalesOperations) obj;
        ItemOrderProductBinding binding = (ItemOrderProductBinding) viewBinding;
        if (binding != null) {
            ImageView imageView = binding.productImage;
            if (imageView != null) {
                String item_image = salesOperations != null ? salesOperations.getItem_image() : null;
                // Loads the item image with the logo drawable as placeholder and error image; a
                // null URL falls back to the logo.
                u2.g imageLoader = z4.d_2.j(imageView.getContext());
                e3.g.a_2 requestBuilder = new e3.g.a_2(imageView.getContext());
                requestBuilder.c = item_image;
                requestBuilder.e(imageView);
                requestBuilder.d(R.drawable.image_logo);
                requestBuilder.c(R.drawable.image_logo);
                requestBuilder.L = 2;
                requestBuilder.b();
                imageLoader.b(requestBuilder.a());
            }
        }
        TextView textView = binding != null ? binding.quantity : null;
        if (textView != null) {
            // A null item shows the text "null"; quantity prints as a double, so 2 shows as "2.0".
            textView.setText(String.valueOf(salesOperations != null ? Double.valueOf(salesOperations.getItem_quantity()) : null));
        }
        TextView textView2 = binding != null ? binding.totalPrice : null;
        if (textView2 != null) {
            textView2.setText(String.valueOf(salesOperations != null ? Double.valueOf(salesOperations.getTotal_price()) : null));
        }
    }
}
