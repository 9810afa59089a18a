/*
 * Backs a cart list in a RecyclerView through ListAdapter, so rows come from the most recently
 * submitted list and are diffed with CartDiffCallback. Each row shows the item name in the saved
 * language, the unit price, the quantity, the line total, an image loaded through Coil and a unit
 * label chosen by unit_type. The add, remove and delete controls go through the holder's onClick,
 * which reads the shown quantity text, changes it and reports through CartActions. The adapter
 * never edits its own list; a row is rebound from its model only when a new list is submitted or
 * the row is rebound. The language is read once, when the adapter is attached to a RecyclerView.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telrario.paradise.R;
import com.telrario.paradise.models.CartItemModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.telrario.paradise.databinding.ItemCartBinding;

import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows cart rows from the adapter's current list, with quantity buttons that report changes through
 * callbacks.
 */
public final class CartAdapter extends ListAdapter<CartItemModel, RecyclerView.ViewHolder> {
    /**
     * Receives every quantity change and removal; the adapter calls it only from row clicks.
     */
    public final CartActions callbacks;
    /**
     * Empty until onAttachedToRecyclerView runs, so rows bound earlier show the English name.
     */
    public String language;

    /**
     * areContentsTheSame treats a changed quantity as changed contents; areItemsTheSame compares
     * the whole model by equals, so a quantity change replaces the row.
     */
    public static final class CartDiffCallback extends DiffUtil.ItemCallback {
        /**
         * The single shared instance, passed to the ListAdapter constructor.
         */
        public static final CartDiffCallback INSTANCE = new CartDiffCallback();

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            CartItemModel oldItem = (CartItemModel) obj;
            CartItemModel newItem = (CartItemModel) obj2;
            // Example: the same item_id 7 with quantities 1.0 and 2.0 returns false, so the row is
            // rebound with the new quantity.
            return oldItem.getItem_id() == newItem.getItem_id() && oldItem.getSale_quantity() == newItem.getSale_quantity();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            CartItemModel oldItem = (CartItemModel) obj;
            CartItemModel newItem = (CartItemModel) obj2;
            // Intrinsics.areEqual is a null-safe equals call on the two models.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Holds the views of one cart row. The holder is itself the click listener for the add, remove
     * and delete controls, so onClick tells them apart by view id.
     */
    public final class CartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView itemQuantity;
        public final TextView itemTotal;
        public final ImageView productImage;
        public final TextView productPrice;
        public final TextView productTitle;
        public final TextView productUnit;

        public CartViewHolder(ItemCartBinding itemCartBinding) {
            super(itemCartBinding.getRoot());
            TextView textView = itemCartBinding.productTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.productTitle");
            this.productTitle = textView;
            ImageView imageView = itemCartBinding.productImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.productImage");
            this.productImage = imageView;
            TextView textView2 = itemCartBinding.productPrice;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.productPrice");
            this.productPrice = textView2;
            TextView textView3 = itemCartBinding.productUnit;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.productUnit");
            this.productUnit = textView3;
            TextView textView4 = itemCartBinding.itemTotal;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.itemTotal");
            this.itemTotal = textView4;
            View appCompatImageView = itemCartBinding.addItem;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.addItem");
            View appCompatImageView2 = itemCartBinding.removeItem;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.removeItem");
            View materialButton = itemCartBinding.deleteCartItem;
            Intrinsics.checkNotNullExpressionValue(materialButton, "binding.deleteCartItem");
            TextView textView5 = itemCartBinding.itemQuantity;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.itemQuantity");
            this.itemQuantity = textView5;
            // All three controls share this holder as their listener; the text and image views are
            // kept only for binding.
            appCompatImageView.setOnClickListener(this);
            appCompatImageView2.setOnClickListener(this);
            materialButton.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // getAdapterPosition is negative (NO_POSITION) while the row is being removed or is
            // not laid out yet; a click in that state does nothing.
            if (getAdapterPosition() >= 0) {
                // The quantity comes from the visible text rather than the model, so repeated taps
                // before a new list arrives build on each other. The text is normally written with
                // String.valueOf(double), for example "2.0", which parses back; other text would
                // throw NumberFormatException.
                double parseDouble = Double.parseDouble(this.itemQuantity.getText().toString());
                // item_id and unit_type are read from the current list at the position the holder
                // reports now.
                int item_id = CartAdapter.this.getCurrentList().get(getAdapterPosition()).getItem_id();
                boolean isZero = true;
                Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
                if (viewId != null && viewId.intValue() == R.id.add_item) {
                    // items sold by weight change in half-kilo steps
                    double step = 1.0d;
                    // unit_type 2 is the type labelled one_kg in onBindViewHolder. Example: 1.5
                    // becomes 2.0, while a unit_type 1 row goes from 3.0 to 4.0.
                    if (CartAdapter.this.getCurrentList().get(getAdapterPosition()).getUnit_type() == 2) {
                        step = 0.5d;
                    }
                    double newQuantity = step + parseDouble;
                    // The new value is written to the view before the callback runs, so the row
                    // shows it at once.
                    this.itemQuantity.setText(String.valueOf(newQuantity));
                    CartAdapter.this.callbacks.updateQuantity(item_id, newQuantity);
                } else if (viewId != null && viewId.intValue() == R.id.remove_item) {
                    // Only an exact 0.0 counts as zero; any other value, 0.5 included, is
                    // decremented instead.
                    if (parseDouble != 0.0d) {
                        isZero = false;
                    }
                    // Example: quantity 1.0 with unit_type 1 becomes 0.0 and is sent through
                    // updateQuantity; a second tap then reads 0.0 and calls removeItem.
                    if (isZero) {
                        CartAdapter.this.callbacks.removeItem(item_id);
                    } else {
                        if (CartAdapter.this.getCurrentList().get(getAdapterPosition()).getUnit_type() == 2) {
                            parseDouble -= 0.5d;
                        } else {
                            parseDouble += -1.0d;
                        }
                        this.itemQuantity.setText(String.valueOf(parseDouble));
                        CartAdapter.this.callbacks.updateQuantity(item_id, parseDouble);
                    }
                } else if (viewId != null && viewId.intValue() == R.id.delete_cart_item) {
                    // The delete button removes the item whatever its quantity.
                    CartAdapter.this.callbacks.removeItem(item_id);
                }
            }
        }
    }

    public CartAdapter(CartActions cartActions) {
        super(CartDiffCallback.INSTANCE);
        this.callbacks = cartActions;
        this.language = "";
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Counts the current list, the same list that onBindViewHolder and onClick index into.
        return this.getCurrentList().size();
    }

    // loads the saved language setting
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        SharedPreferences sharedPreferences = null;
        // If the context were null, string would stay null and Intrinsics.checkNotNull would
        // throw.
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
        }
        // getString returns "en" when no "lang" key is stored, so only a stored "ar" switches rows
        // to Arabic names.
        String string = sharedPreferences != null ? sharedPreferences.getString("lang", "en") : null;
        Intrinsics.checkNotNull(string);
        this.language = string;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CartViewHolder holder = (CartViewHolder) viewHolder;
        CartItemModel cartItem = this.getCurrentList().get(i);
        // Any other language value, including the empty startup value, shows the English name.
        if (Intrinsics.areEqual(this.language, "ar")) {
            holder.productTitle.setText(cartItem.getItem_name_ar());
        } else {
            holder.productTitle.setText(cartItem.getItem_name_en());
        }
        Log.e("****", "item_name_ar: " + cartItem.getItem_name_en() + "  unit_type: " + cartItem.getUnit_type());
        TextView textView = holder.itemTotal;
        // The line total is price times quantity with two decimals. Example: 1.5 × 2.0 shows "3.00
        // JD". String.format uses the default locale, so the decimal separator can vary.
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(cartItem.getSale_price() * cartItem.getSale_quantity())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        textView.setText(format + " JD");
        // The unit price is printed as the raw double, followed by the price string resource.
        holder.productPrice.setText(cartItem.getSale_price() + " " + holder.itemView.getContext().getString(R.string.price) + " ");
        // Written as String.valueOf(double), for example "2.0", the same form onClick parses back.
        holder.itemQuantity.setText(String.valueOf(cartItem.getSale_quantity()));
        ImageView imageView = holder.productImage;
        String itemImage = cartItem.getItem_image();
        // Coil loads the image asynchronously into the view, shows the logo while loading and when
        // loading fails, and Scale.FIT keeps the whole image inside the view.
        ImageLoader imageClient = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(itemImage);
        builder.target(imageView);
        builder.placeholder(R.drawable.image_logo);
        builder.error(R.drawable.image_logo);
        builder.scale(Scale.FIT);
        imageClient.enqueue(builder.build());
        // A unit_type outside 1–4 leaves productUnit untouched, so a recycled row keeps the label
        // it had before.
        if (cartItem.getUnit_type() == 1) {
            holder.productUnit.setText(holder.itemView.getContext().getString(R.string.piece));
        } else if (cartItem.getUnit_type() == 2) {
            holder.productUnit.setText(holder.itemView.getContext().getString(R.string.one_kg));
        } else if (cartItem.getUnit_type() == 3) {
            holder.productUnit.setText(holder.itemView.getContext().getString(R.string.one_pack));
        } else if (cartItem.getUnit_type() == 4) {
            holder.productUnit.setText(holder.itemView.getContext().getString(R.string.one_bundle));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cart, viewGroup, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.add_item;
        ImageView addItem = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (addItem != null) {
            id = R.id.container_layout;
            // container_layout, favourite_click and quantity_card are only checked for presence;
            // none of them is passed to the binding.
            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                id = R.id.delete_cart_item;
                MaterialButton deleteCartItem = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                if (deleteCartItem != null) {
                    id = R.id.favourite_click;
                    if (((AppCompatCheckBox) ViewBindings.findChildViewById(inflate, id)) != null) {
                        id = R.id.item_quantity;
                        TextView itemQuantity = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (itemQuantity != null) {
                            id = R.id.item_total;
                            TextView itemTotal = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (itemTotal != null) {
                                id = R.id.product_image;
                                ImageView productImage = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                if (productImage != null) {
                                    id = R.id.product_price;
                                    TextView productPrice = (TextView) ViewBindings.findChildViewById(inflate, id);
                                    if (productPrice != null) {
                                        id = R.id.product_title;
                                        TextView productTitle = (TextView) ViewBindings.findChildViewById(inflate, id);
                                        if (productTitle != null) {
                                            id = R.id.product_unit;
                                            TextView productUnit = (TextView) ViewBindings.findChildViewById(inflate, id);
                                            if (productUnit != null) {
                                                id = R.id.quantity_card;
                                                if (((MaterialCardView) ViewBindings.findChildViewById(inflate, id)) != null) {
                                                    id = R.id.remove_item;
                                                    ImageView removeItem = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                                    if (removeItem != null) {
                                                        // The inflated root is cast to EasySwipeMenuLayout,
                                                        // so item_cart must have that type as its root or
                                                        // this throws ClassCastException.
                                                        return new CartViewHolder(new ItemCartBinding((EasySwipeMenuLayout) inflate, addItem, deleteCartItem, itemQuantity, itemTotal, productImage, productPrice, productTitle, productUnit, removeItem));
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
            }
        }
        // Reached as soon as one lookup fails; id still names the first view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
