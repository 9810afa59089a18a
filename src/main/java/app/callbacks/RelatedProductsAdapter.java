/*
 * Shows related products on the detail screen as image cards, and a tapped card opens the detail
 * screen again for that product. BaseListAdapter drives it: createBinding builds one card view,
 * bind loads an item's image into it, and onItemClick handles taps. In bind and onItemClick the
 * parameter named position carries the ProductItems item itself, not an index.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrario.paradise.ProductDetailActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.ProductItems;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.adapters.BaseListAdapter;
import com.telrario.paradise.databinding.ItemProductRelatedBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

 public final class RelatedProductsAdapter extends BaseListAdapter {
    public final ProductDetailActivity activity;
    public RelatedProductsAdapter(List<ProductItems> listItems, ProductDetailActivity activity) {
        super(listItems);
        this.activity = activity;
    }
    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
                .inflate(R.layout.item_product_related, parent, false);
        // The inflated layout must contain product_image and have a MaterialCardView root; a
        // missing image view fails at once with its resource name in the message.
        int i = R.id.product_image;
        ImageView productImage = (ImageView) ViewBindings.findChildViewById(view, i);
        if (productImage != null) {
            return new ItemProductRelatedBinding((MaterialCardView) view, productImage);
        } else {
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public final void bind(Object position, ViewBinding binding) {
        ProductItems items = (ProductItems) position;
        ItemProductRelatedBinding productRelatedBinding = (ItemProductRelatedBinding) binding;
        // A null binding or image view is skipped, and a null item leaves the image address null.
        if (productRelatedBinding != null) {
            ImageView imageView = productRelatedBinding.productImage;
            if (imageView != null) {

                String itemImage =  items != null ? items.getItem_image() : null;
                ImageLoader imageLoader =
                        Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder builder =
                        new ImageRequest.Builder(imageView.getContext());
                builder.data(itemImage);
                builder.target(imageView);
                // The logo shows while the image loads and stays when the load fails.
                builder.placeholder(R.drawable.image_logo);
                builder.error(R.drawable.image_logo);
                // FIT scales the image so it fits inside the view's bounds.
                builder.scale(Scale.FIT);
                imageLoader.enqueue(builder.build());
            }
        }
    }

    @Override
    public final void onItemClick(Object position) {
        ProductItems items = (ProductItems) position;
        Intent intent = new Intent(activity,
                ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        // Same "product" key as ProductSearchListener uses for the detail screen.
        bundle.putParcelable("product", items);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}
