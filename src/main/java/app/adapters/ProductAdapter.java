/*
 * Displays product cards in a RecyclerView through ListAdapter, diffing new lists with a shared
 * item callback and sending user actions to a ProductActions listener. When the adapter is
 * attached, it reads the language stored under "lang" in the PARADISE_KEY preferences; each bind
 * uses it to pick the Arabic or English name. Each bind also resets the quantity controls, loads
 * the image with Coil and writes the price with its unit label. The holder handles taps on the
 * card, the add button and the plus and minus controls by stepping the on-screen quantity and
 * passing the new value to the listener. Favourite toggles reach the listener only for a signed-in
 * user; a stored user id of "0" marks a guest, who is sent to MainActivity instead.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telrario.paradise.MainActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.ProductItems;
import com.google.android.material.card.MaterialCardView;

import com.telrario.paradise.databinding.ItemProductsBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import kotlin.jvm.internal.Intrinsics;

public final class ProductAdapter extends ListAdapter<ProductItems, RecyclerView.ViewHolder> {
    public final ProductActions listener;
    /**
     * Starts empty, so rows bound before attachment take the English branch, since only "ar"
     * selects Arabic.
     */
    public String language;

    public ProductAdapter(ProductActions listener) {
        super(ProductDiffCallback.INSTANCE);
        this.listener = listener;
        language = "";
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        // "en" is the default when the key is absent. checkNotNull throws if no context or
        // preferences could be obtained, because lang is then null.
        SharedPreferences sharedPreferences = context == null ? null : context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
        String lang = sharedPreferences == null ? null : sharedPreferences.getString("lang", "en");
        Intrinsics.checkNotNull(lang);
        language = lang;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemProductsBinding binding = ItemProductsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        // ListAdapter's current list is the single source for both binding and getItemCount, so
        // positions always match.
        ProductItems productItem = getCurrentList().get(position);
        if (Intrinsics.areEqual(language, "ar")) {
            viewHolder.productTitle.setText(productItem.getItem_name_ar());
        } else {
            viewHolder.productTitle.setText(productItem.getItem_name_en());
        }
        // Load the product image, showing the logo while loading and on failure
        ImageView imageView = viewHolder.productImage;
        // A recycled row starts again from the add button, as a new row does.
        viewHolder.itemQuantity.setText("0");
        viewHolder.addToCart.setVisibility(View.VISIBLE);
        viewHolder.quantityCard.setVisibility(View.GONE);
        String itemImage = productItem.getItem_image();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(itemImage);
        requestBuilder.target(imageView);
        requestBuilder.placeholder(R.drawable.image_logo);
        requestBuilder.error(R.drawable.image_logo);
        requestBuilder.scale(Scale.FIT);
        imageLoader.enqueue(requestBuilder.build());
        // The sale price applies only when on_sale is exactly 1; a null or other value falls back
        // to the regular price.
        Double price = productItem.getOn_sale() != null && productItem.getOn_sale() == 1 ? productItem.getItem_on_sale_price() : productItem.getItem_price();
        // This text remains only when the unit type is null or outside 1 to 4; otherwise one of
        // the branches below replaces it.
        viewHolder.productPrice.setText(viewHolder.itemView.getContext().getString(R.string.price, String.valueOf(price)));
        // A null or 0 favourite id counts as not favourited. Because of the explicit null test, the
        // unboxing never throws here.
        viewHolder.favouriteCheck.setChecked(productItem.getFavorite_id() != null && productItem.getFavorite_id() != 0);
        // The user id check runs after the favourite check above, so a guest never sees a ticked
        // heart even if the item carries a favourite id.
        Context context = viewHolder.itemView.getContext();
        SharedPreferences sharedPreferences = context == null ? null : context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
        String userId = sharedPreferences == null ? null : sharedPreferences.getString("uid", "0");
        Intrinsics.checkNotNull(userId);
        if (Intrinsics.areEqual(userId, "0")) {
            viewHolder.favouriteCheck.setChecked(false);
        }
        // Formats to two decimals, so a price of 3.5 becomes "3.50".
        String price1 = String.format("%.2f", Double.parseDouble(String.valueOf(price)));
        // Unit types: 1 piece, 2 kilogram, 3 pack, 4 bundle
        if (productItem.getUnit_type() != null && productItem.getUnit_type() == 1) {
            // Produces text such as " 3.50 " followed by the per-piece label; the leading space
            // comes from the string itself.
            viewHolder.productPrice.setText(" " + price1 + " " + viewHolder.itemView.getContext().getString(R.string.piece));
        } else if (productItem.getUnit_type() != null && productItem.getUnit_type() == 2) {
            viewHolder.productPrice.setText(" " + price1 + " " + viewHolder.itemView.getContext().getString(R.string.one_kg));
        } else if (productItem.getUnit_type() != null && productItem.getUnit_type() == 3) {
            viewHolder.productPrice.setText(" " + price1 + " " + viewHolder.itemView.getContext().getString(R.string.one_pack));
        } else if (productItem.getUnit_type() != null && productItem.getUnit_type() == 4) {
            viewHolder.productPrice.setText(" " + price1 + " " + viewHolder.itemView.getContext().getString(R.string.one_bundle));
        }
    }

    @Override
    public int getItemCount() {
        return getCurrentList().size();
    }

    public static final class ProductDiffCallback extends DiffUtil.ItemCallback<ProductItems> {
        public static final ProductDiffCallback INSTANCE = new ProductDiffCallback();

        @Override
        public boolean areItemsTheSame(ProductItems oldItem, ProductItems newItem) {
            // Favourite status is part of identity here, so a product whose status changed is
            // treated as a different item rather than as a changed one.
            return oldItem.getId() == newItem.getId() && Intrinsics.areEqual(oldItem.getFavorite_status(), newItem.getFavorite_status());
        }

        @Override
        public boolean areContentsTheSame(ProductItems oldItem, ProductItems newItem) {
            // Relies on the model's equals; whether that compares fields or identity is decided by
            // ProductItems.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * One holder instance serves as the click listener for four views and the checked listener for
     * the favourite box, telling the clicked views apart by id in onClick.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public final TextView productTitle;
        public final ImageView productImage;
        public final TextView productPrice;
        public final AppCompatCheckBox favouriteCheck;
        public final MaterialCardView quantityCard;
        public final TextView addToCart;
        public final TextView itemQuantity;

        public ProductViewHolder(ItemProductsBinding binding) {
            super(binding.getRoot());
            this.productTitle = binding.productTitle;
            this.productImage = binding.productImage;
            this.productPrice = binding.productPrice;
            Intrinsics.checkNotNullExpressionValue(binding.productUnit, "binding.productUnit");
            View productLayout = binding.productLayout;
            Intrinsics.checkNotNullExpressionValue(productLayout, "binding.productLayout");
            this.favouriteCheck = binding.favouriteClick;
            this.quantityCard = binding.quantityCard;
            this.addToCart = binding.addToCart;
            View addItem = binding.addItem;
            Intrinsics.checkNotNullExpressionValue(addItem, "binding.addItem");
            View removeItem = binding.removeItem;
            Intrinsics.checkNotNullExpressionValue(removeItem, "binding.removeItem");
            this.itemQuantity = binding.itemQuantity;
            productLayout.setOnClickListener(this);
            addToCart.setOnClickListener(this);
            addItem.setOnClickListener(this);
            removeItem.setOnClickListener(this);
            favouriteCheck.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isPressed is true only for a user tap, so the setChecked calls made during binding
            // never reach the listener.
            if (buttonView != null && buttonView.isPressed()) {
                Context context = buttonView.getContext();
                SharedPreferences sharedPreferences = context == null ? null : context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
                String userId = sharedPreferences == null ? null : sharedPreferences.getString("uid", "0");
                // A null id, as when no preferences could be read, does not count as a guest,
                // because areEqual with null and "0" is false.
                boolean isUserGuest = Intrinsics.areEqual(userId, "0");
                if (isUserGuest) {
                    Toast.makeText(context, context == null ? null : context.getString(R.string.guest_login), Toast.LENGTH_LONG).show();
                    Intent email = new Intent(context, MainActivity.class);
                    if (context != null) {
                        context.startActivity(email);
                    }
                }
                if (!isUserGuest) {
                    if (isChecked) {
                        // Adding a favourite sends the product id.
                        int productId = getCurrentList().get(getBindingAdapterPosition()).getId();
                        listener.addFavourite(productId);
                    } else {
                        // Removing a favourite sends the item's stored favourite id instead of the
                        // product id; checkNotNull throws if that id is null.
                        Integer likeId = getCurrentList().get(getBindingAdapterPosition()).getFavorite_id();
                        Intrinsics.checkNotNull(likeId);
                        listener.removeFavourite(likeId);
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The displayed text is the only record of the quantity: it is set with
            // String.valueOf(double), e.g. "1.0", which parses back to the same value.
            double count = Double.parseDouble(itemQuantity.getText().toString());
            Integer id = v == null ? null : v.getId();
            if (id != null && id == R.id.product_layout) {
                listener.openProduct(getCurrentList().get(getBindingAdapterPosition()));
            } else if (id != null && id == R.id.add_to_cart) {
                // The first add swaps the add button for the quantity controls; only a later bind
                // resets them.
                addToCart.setVisibility(View.GONE);
                quantityCard.setVisibility(View.VISIBLE);
                // Kilogram items change in half steps
                Integer unitType = getCurrentList().get(getBindingAdapterPosition()).getUnit_type();
                // Starting from 0, a kilogram item goes to 0.5 and any other unit to 1.0.
                if (unitType != null && unitType == 2) {
                    count += 0.5;
                } else {
                    count += 1.0;
                }
                itemQuantity.setText(String.valueOf(count));
                double finalCount = count;
                int productId = getCurrentList().get(getBindingAdapterPosition()).getId();
                // The quantity is sent as text in the same form, e.g. "0.5" or "2.0".
                listener.updateQuantity(productId, String.valueOf(finalCount));
            } else if (id != null && id == R.id.add_item) {
                // The plus control uses the same step rule as the first add: 0.5 for kilograms,
                // 1.0 otherwise.
                Integer unitType = getCurrentList().get(getBindingAdapterPosition()).getUnit_type();
                if (unitType != null && unitType == 2) {
                    count += 0.5;
                } else {
                    count += 1.0;
                }
                itemQuantity.setText(String.valueOf(count));
                double finalCount1 = count;
                int productId = getCurrentList().get(getBindingAdapterPosition()).getId();
                listener.updateQuantity(productId, String.valueOf(finalCount1));
            } else if (id != null && id == R.id.remove_item) {
                // The zero guard stops the quantity going below 0 from 0. A step can still reach
                // 0.0, e.g. 0.5 kg minus 0.5, and that 0.0 is sent to the listener like any other
                // value.
                if (!(count == 0.0)) {
                    Integer unitType = getCurrentList().get(getBindingAdapterPosition()).getUnit_type();
                    if (unitType != null && unitType == 2) {
                        count -= 0.5;
                    } else {
                        count -= 1.0;
                    }
                    // Only the quantity text changes here; the quantity controls stay visible at
                    // 0.
                    itemQuantity.setText(String.valueOf(count));
                    double finalCount2 = count;
                    int productId = getCurrentList().get(getBindingAdapterPosition()).getId();
                    listener.updateQuantity(productId, String.valueOf(finalCount2));
                }
            }
        }
    }
}
