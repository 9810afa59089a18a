/*
 * List adapter for the products of one order, built on BaseListAdapter, which takes the list of
 * sale operations. createBinding inflates the row layout and checks that it has all five expected
 * child views, failing fast if one is missing. bind loads the product image with Coil and writes
 * the quantity and total price as text. Row clicks do nothing.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import app.adapters.BaseListAdapter;
import com.telrario.paradise.databinding.ItemOrderProductBinding;
import com.telrario.paradise.R;
import com.telrario.paradise.models.SalesOperations;

import java.util.ArrayList;

public final class OrderProductAdapter extends BaseListAdapter {
    public OrderProductAdapter(ArrayList<SalesOperations> arrayList) {
        super(arrayList);
    }

    @Override
    public final void onItemClick(Object obj) {
        SalesOperations salesOperations = (SalesOperations) obj;
    }

    @Override
    public final ViewBinding createBinding(ViewGroup viewGroup) {
        // Rows are inflated with parent but not attached (false), so the RecyclerView can attach
        // them itself.
        View inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.item_order_product, viewGroup, false);
        // missingId is set just before each lookup, so it always names the view that failed. If
        // the quantity view is absent, the error names R.id.quantity.
        int missingId = R.id.product_image;
        ImageView productImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.product_image);
        if (productImage != null) {
            missingId = R.id.quantity;
            TextView quantity = (TextView) ViewBindings.findChildViewById(inflate, R.id.quantity);
            if (quantity != null) {
                missingId = R.id.quantity_label;
                TextView quantityLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.quantity_label);
                if (quantityLabel != null) {
                    missingId = R.id.total_price;
                    TextView totalPrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.total_price);
                    if (totalPrice != null) {
                        missingId = R.id.total_price_label;
                        TextView totalPriceLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.total_price_label);
                        if (totalPriceLabel != null) {
                            // The two label views must exist in the layout but are not kept in the
                            // binding; only the root, image, quantity and total price are stored.
                            return new ItemOrderProductBinding((RelativeLayout) inflate, productImage, quantity, totalPrice);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // A layout lacking a required child throws at creation with the view's resource name,
        // rather than failing later while binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(Object obj, ViewBinding viewBinding) {
        SalesOperations salesOperations = (SalesOperations) obj;
        ItemOrderProductBinding binding = (ItemOrderProductBinding) viewBinding;
        if (binding != null) {
            ImageView imageView = binding.productImage;
            if (imageView != null) {
                String item_image = salesOperations != null ? salesOperations.getItem_image() : null;
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                requestBuilder.data(item_image);
                requestBuilder.target(imageView);
                // The logo drawable is shown while loading and also on error, including when the
                // image URL is null.
                requestBuilder.placeholder(R.drawable.image_logo);
                requestBuilder.error(R.drawable.image_logo);
                // Scale.FIT fits the whole image inside the view rather than cropping it to fill.
                requestBuilder.scale(Scale.FIT);
                imageLoader.enqueue(requestBuilder.build());
            }
        }
        TextView textView = binding != null ? binding.quantity : null;
        if (textView != null) {
            // Quantity is formatted through Double, so 2 shows as "2.0". A null item shows "null".
            textView.setText(String.valueOf(salesOperations != null ? Double.valueOf(salesOperations.getItem_quantity()) : null));
        }
        TextView textView2 = binding != null ? binding.totalPrice : null;
        if (textView2 != null) {
            // Total price uses the same formatting, so 150 shows as "150.0".
            textView2.setText(String.valueOf(salesOperations != null ? Double.valueOf(salesOperations.getTotal_price()) : null));
        }
    }
}
