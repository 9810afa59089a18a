/*
 * Shows a diffed list of ProductItems as cards with a title, image, unit price, favourite check
 * box, and an add-to-cart button that turns into a quantity stepper. Card taps, stepper changes
 * and favourite changes go out through the ProductActions listener: a card tap opens the product,
 * each stepper tap sends the new quantity, and the check box adds or removes a favourite. The
 * display language is read from shared preferences on attachment and chooses the Arabic or English
 * title when binding. The stored uid decides guest status, which blocks favouriting and forces the
 * box unchecked. Quantities are held only in each row's text view and are reset to 0 on every
 * bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telrario.paradise.MainActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.models.ProductItems;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import com.telrario.paradise.databinding.ItemProductBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

public final class ProductCardAdapter extends ListAdapter<ProductItems, ProductCardAdapter.ProductViewHolder> {
    /**
     * Empty until the adapter is attached, then holds the lang preference (default en); only the
     * exact value ar selects Arabic titles.
     */
    public String language;
    public final ProductActions listener;

    /**
     * Acts as the listener for the card, the add button, both stepper buttons and the favourite
     * box; it looks up its product in the adapter's current list at event time, by binding-adapter
     * position.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder
            implements android.view.View.OnClickListener, android.widget.CompoundButton.OnCheckedChangeListener {
        public final TextView addToCartText;
        public final AppCompatCheckBox favoriteCheck;
        public final TextView priceText;
        public final TextView quantityText;
        public final MaterialCardView quantityCard;
        public final ImageView productImage;
        public final TextView titleText;

        public ProductViewHolder(ItemProductBinding binding) {
            super(binding.getRoot());

            TextView titleText = binding.productTitle;
            Intrinsics.checkNotNullExpressionValue(titleText, "binding.productTitle");
            this.titleText = titleText;

            ImageView productImage = binding.productImage;
            Intrinsics.checkNotNullExpressionValue(productImage, "binding.productImage");
            this.productImage = productImage;

            TextView priceText = binding.productPrice;
            Intrinsics.checkNotNullExpressionValue(priceText, "binding.productPrice");
            this.priceText = priceText;

            // The card and the stepper buttons are not kept as fields; they serve only as click
            // sources, told apart by id in onClick.
            View productCardView = binding.productCard;
            Intrinsics.checkNotNullExpressionValue(productCardView, "binding.productCard");

            AppCompatCheckBox favoriteCheck = binding.favouriteClick;
            Intrinsics.checkNotNullExpressionValue(favoriteCheck, "binding.favouriteClick");
            this.favoriteCheck = favoriteCheck;

            MaterialCardView quantityCard = binding.quantityCard;
            Intrinsics.checkNotNullExpressionValue(quantityCard, "binding.quantityCard");
            this.quantityCard = quantityCard;

            TextView addToCartText = binding.addToCart;
            Intrinsics.checkNotNullExpressionValue(addToCartText, "binding.addToCart");
            this.addToCartText = addToCartText;

            View addItemView = binding.addItem;
            Intrinsics.checkNotNullExpressionValue(addItemView, "binding.addItem");

            View removeItemView = binding.removeItem;
            Intrinsics.checkNotNullExpressionValue(removeItemView, "binding.removeItem");

            TextView quantityText = binding.itemQuantity;
            Intrinsics.checkNotNullExpressionValue(quantityText, "binding.itemQuantity");
            this.quantityText = quantityText;

            productCardView.setOnClickListener(this);
            this.addToCartText.setOnClickListener(this);
            addItemView.setOnClickListener(this);
            removeItemView.setOnClickListener(this);
            this.favoriteCheck.setOnCheckedChangeListener(this);
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isPressed separates a user's tap from the setChecked calls made during binding, so
            // only taps act on favourites.
            if (buttonView == null ? false : buttonView.isPressed()) {
                Context context = buttonView.getContext();

                // This is the same preferences file that binding reads; uid 0, which is also the
                // default when uid is missing, marks a guest.
                SharedPreferences sharedPreferences = (context == null) ? null : context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);

                // With no Context, the lookup gives null, which does not equal 0, so the user is
                // treated as logged in.
                boolean isGuest = Intrinsics.areEqual(
                        sharedPreferences != null ? sharedPreferences.getString("uid", "0") : null, "0");

                if (isGuest) {
                    Toast.makeText(
                            context,
                            context != null ? context.getString(R.string.guest_login) : null,
                            Toast.LENGTH_LONG
                    ).show();

                    // A guest is shown the login message and sent to MainActivity.
                    Intent intent = new Intent(context, MainActivity.class);
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }

                // Guests stop here, so the listener never receives favourite calls from them.
                if (isGuest) {
                    return;
                }

                if (isChecked) {
                    // Checking adds by the product's id; unchecking removes by the item's
                    // favorite_id, which is a different key.
                    int itemId = ProductCardAdapter.this.getCurrentList().get(getBindingAdapterPosition()).getId();
                    ProductCardAdapter.this.listener.addFavourite(itemId);
                    return;
                }

                Integer favoriteId = ProductCardAdapter.this.getCurrentList()
                        .get(getBindingAdapterPosition())
                        .getFavorite_id();

                // Throws when favorite_id is null, so removal needs an item that carries one.
                Intrinsics.checkNotNull(favoriteId);
                ProductCardAdapter.this.listener.removeFavourite(favoriteId);
            }
        }

        @Override
        public final void onClick(View view) {
            // The current quantity is read back from the text view, the only place it is held;
            // every click, including a card tap, parses it, and text that is not a number throws
            // NumberFormatException.
            double currentQuantity = Double.parseDouble(this.quantityText.getText().toString());
            Integer viewId = view == null ? null : Integer.valueOf(view.getId());

            // Any view other than the card goes through the stepper branches below; a card tap
            // skips to openProduct.
            if (viewId == null || viewId.intValue() != R.id.product_card) {
                if (viewId != null && viewId.intValue() == R.id.add_to_cart) {
                    TextView textView = this.addToCartText;
                    Intrinsics.checkNotNullParameter(textView, "<this>");
                    // The add button is swapped for the quantity stepper.
                    textView.setVisibility(View.GONE);

                    MaterialCardView cardView = this.quantityCard;
                    Intrinsics.checkNotNullParameter(cardView, "<this>");
                    cardView.setVisibility(View.VISIBLE);

                    Integer unitType =
                            ProductCardAdapter.this.getCurrentList().get(getBindingAdapterPosition()).getUnit_type();

                    // Unit type 2 steps by half a unit and every other type by one, so from the
                    // bound 0 a first tap gives 0.5 or 1.0, shown with a decimal point because
                    // String.valueOf gets a double.
                    double newQuantity = (unitType != null && unitType.intValue() == 2)
                            ? (currentQuantity + 0.5)
                            : (currentQuantity + 1.0);

                    this.quantityText.setText(String.valueOf(newQuantity));

                    int itemId = ProductCardAdapter.this.getCurrentList().get(getBindingAdapterPosition()).getId();
                    // The listener gets the new absolute quantity as text, not the step size.
                    ProductCardAdapter.this.listener.updateQuantity(itemId, String.valueOf(newQuantity));
                    return;
                }

                // Same step rule as the add button, but the stepper is already visible.
                if (viewId != null && viewId.intValue() == R.id.add_item) {
                    Integer unitType =
                            ProductCardAdapter.this.getCurrentList().get(getBindingAdapterPosition()).getUnit_type();

                    double newQuantity = (unitType != null && unitType.intValue() == 2)
                            ? (currentQuantity + 0.5)
                            : (currentQuantity + 1.0);

                    this.quantityText.setText(String.valueOf(newQuantity));

                    int itemId = ProductCardAdapter.this.getCurrentList().get(getBindingAdapterPosition()).getId();
                    ProductCardAdapter.this.listener.updateQuantity(itemId, String.valueOf(newQuantity));
                    return;
                }

                if (viewId != null && viewId.intValue() == R.id.remove_item) {
                    // A tap at exactly 0.0 is ignored; under unit type 2, a tap at 0.5 still goes
                    // through and sends 0.0.
                    boolean isZeroQuantity = currentQuantity == 0.0;

                    if (isZeroQuantity) {
                        return;
                    }

                    Integer unitType =
                            ProductCardAdapter.this.getCurrentList().get(getBindingAdapterPosition()).getUnit_type();

                    // The test is inverted compared with the add branches: unit type 2 subtracts
                    // 0.5 and all others subtract 1, so 2.0 becomes 1.5 for type 2 and 1.0
                    // otherwise.
                    double newQuantity = (unitType == null || unitType.intValue() != 2)
                            ? (currentQuantity + -1.0)
                            : (currentQuantity - 0.5);

                    // The stepper stays visible even at 0; only a later bind shows the add button
                    // again.
                    this.quantityText.setText(String.valueOf(newQuantity));

                    int itemId = ProductCardAdapter.this.getCurrentList().get(getBindingAdapterPosition()).getId();
                    ProductCardAdapter.this.listener.updateQuantity(itemId, String.valueOf(newQuantity));
                }
                return;
            }

            ProductCardAdapter adapter = ProductCardAdapter.this;
            ProductActions productActions = adapter.listener;
            ProductItems item = adapter.getCurrentList().get(getBindingAdapterPosition());

            // Throws if the current list holds null at this position.
            Intrinsics.checkNotNullExpressionValue(item, "currentList[bindingAdapterPosition]");

            productActions.openProduct(item);
        }
    }

    /**
     * Counts favourite status as part of identity, so an item whose favorite_status changed is
     * treated as a different item rather than an update in place.
     */
    public static final class ProductDiffCallback extends DiffUtil.ItemCallback<ProductItems> {
        public static final ProductDiffCallback INSTANCE = new ProductDiffCallback();

        @Override
        public boolean areItemsTheSame(ProductItems oldItem, ProductItems newItem) {
            return oldItem.getId() == newItem.getId()
                    && Intrinsics.areEqual(oldItem.getFavorite_status(), newItem.getFavorite_status());
        }

        @Override
        public boolean areContentsTheSame(ProductItems oldItem, ProductItems newItem) {
            // Relies on ProductItems equality; any differing field causes a rebind of that row,
            // which also resets its quantity text to 0.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public ProductCardAdapter(ProductActions onProductListener) {
        super(ProductDiffCallback.INSTANCE);
        // Throws if the listener is null.
        Intrinsics.checkNotNullParameter(onProductListener, "onProductListener");

        this.listener = onProductListener;
        // An empty string until attachment, which makes binds show English titles.
        this.language = "";
    }

    @Override
    public int getItemCount() {
        // Counts the list most recently applied through submitList.
        return getCurrentList().size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        Context context = recyclerView.getContext();

        String string = null;
        // With no Context, string stays null and the checkNotNull below throws.
        SharedPreferences sharedPreferences = (context == null) ? null : context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);

        if (sharedPreferences != null) {
            string = sharedPreferences.getString("lang", "en");
        }

        Intrinsics.checkNotNull(string);
        this.language = string;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductItems item = getCurrentList().get(position);

        if (Intrinsics.areEqual(this.language, "ar")) {
            holder.titleText.setText(item.getItem_name_ar());
        } else {
            holder.titleText.setText(item.getItem_name_en());
        }

        // Product image, with the logo shown while loading and on failure.
        ImageView imageView = holder.productImage;
        String imageUrl = item.getItem_image();
        // The Coil loader for this Context runs the request asynchronously and sets the result on
        // the target view.
        ImageLoader requestManager = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());

        requestBuilder.data(imageUrl);
        requestBuilder.target(imageView);
        requestBuilder.placeholder(R.drawable.image_logo);
        requestBuilder.error(R.drawable.image_logo);
        // FIT scaling keeps the whole image within the view's bounds.
        requestBuilder.scale(Scale.FIT);

        requestManager.enqueue(requestBuilder.build());
        // A recycled row starts again from the add button, as a new row does.
        holder.quantityText.setText("0");
        holder.addToCartText.setVisibility(View.VISIBLE);
        holder.quantityCard.setVisibility(View.GONE);

        AppCompatCheckBox checkBox = holder.favoriteCheck;
        Integer favoriteStatus = item.getFavorite_status();

        // A null status counts as a favourite; only 0 shows the box unchecked. This call does not
        // act on favourites because the box is not pressed.
        checkBox.setChecked(favoriteStatus == null || favoriteStatus.intValue() != 0);

        Context context = holder.itemView.getContext();
        String string = null;
        SharedPreferences sharedPreferences = (context == null) ? null : context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);

        if (sharedPreferences != null) {
            string = sharedPreferences.getString("uid", "0");
        }

        // Throws if no preferences could be read, which happens only with a null Context.
        Intrinsics.checkNotNull(string);

        // Guests always see the box unchecked, whatever the item's status.
        if (Intrinsics.areEqual(string, "0")) {
            holder.favoriteCheck.setChecked(false);
        }

        Integer onSale = item.getOn_sale();

        // On-sale flag 1 uses the sale price and any other value uses the regular price; the
        // chosen value is turned into text and parsed back as a double, so text that is not a
        // number throws NumberFormatException.
        double price = Double.parseDouble(
                String.valueOf(
                        (onSale != null && onSale.intValue() == 1)
                                ? item.getItem_on_sale_price()
                                : item.getItem_price()
                )
        );

        // Unlike the admin adapters, this uses the device's default locale, so 2.5 may show as
        // 2.50 or 2,50.
        String formattedPrice = String.format("%.2f", new Object[]{Double.valueOf(price)});

        Integer unitType = item.getUnit_type();

        // Unit types are 1 piece, 2 kg, 3 pack and 4 bundle. Any other value shows the price with
        // the currency alone.
        if (unitType == null || unitType.intValue() != 1) {
            if (unitType == null || unitType.intValue() != 2) {
                if (unitType == null || unitType.intValue() != 3) {
                    if (unitType == null || unitType.intValue() != 4) {
                        // Every branch adds a leading space, the price, a space, and then a unit
                        // label from string resources.
                        holder.priceText.setText(" " + formattedPrice + " " + holder.itemView.getContext().getString(R.string.price));
                        return;
                    }
                    holder.priceText.setText(" " + formattedPrice + " "
                            + holder.itemView.getContext().getString(R.string.one_bundle));
                    return;
                }
                holder.priceText.setText(" " + formattedPrice + " "
                        + holder.itemView.getContext().getString(R.string.one_pack));
                return;
            }
            holder.priceText.setText(" " + formattedPrice + " "
                    + holder.itemView.getContext().getString(R.string.one_kg));
            return;
        }
        holder.priceText.setText(" " + formattedPrice + " "
                + holder.itemView.getContext().getString(R.string.piece));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated without attaching to parent, since RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);

        // Every required child view is looked up; the first missing one is reported by its resource name.
        int i = R.id.add_item;
        ImageView addItem = (ImageView) ViewBindings.findChildViewById(inflate, R.id.add_item);
        if (addItem != null) {
            i = R.id.add_to_cart;
            TextView addToCart = (TextView) ViewBindings.findChildViewById(inflate, R.id.add_to_cart);
            if (addToCart != null) {
                i = R.id.favourite_click;
                AppCompatCheckBox favouriteClick = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.favourite_click);
                if (favouriteClick != null) {
                    i = R.id.item_quantity;
                    TextView itemQuantity = (TextView) ViewBindings.findChildViewById(inflate, R.id.item_quantity);
                    if (itemQuantity != null) {
                        i = R.id.line1;
                        LinearLayout line1 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.line1);
                        if (line1 != null) {
                            // The root must be a MaterialCardView; it is passed to the binding
                            // twice, once as the root and once as the product card that handles
                            // taps.
                            MaterialCardView materialCardView = (MaterialCardView) inflate;
                            i = R.id.product_image;
                            ImageView productImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.product_image);
                            if (productImage != null) {
                                i = R.id.product_price;
                                TextView productPrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_price);
                                if (productPrice != null) {
                                    i = R.id.product_title;
                                    TextView productTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_title);
                                    if (productTitle != null) {
                                        i = R.id.quantity_card;
                                        MaterialCardView quantityCard = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.quantity_card);
                                        if (quantityCard != null) {
                                            i = R.id.remove_item;
                                            ImageView removeItem = (ImageView) ViewBindings.findChildViewById(inflate, R.id.remove_item);
                                            if (removeItem != null) {
                                                return new ProductViewHolder(new ItemProductBinding(
                                                        materialCardView,
                                                        addItem,
                                                        addToCart,
                                                        favouriteClick,
                                                        itemQuantity,
                                                        materialCardView,
                                                        productImage,
                                                        productPrice,
                                                        productTitle,
                                                        quantityCard,
                                                        removeItem
                                                ));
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

        // Reached only if a lookup returned null; i names that child, so a layout missing
        // quantity_card reports the full resource name of quantity_card.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
