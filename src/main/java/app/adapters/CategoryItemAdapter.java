/*
 * Shows each CategoriesItems as a tile with a localized title and a logo loaded through Coil. A
 * tap on a tile goes to DispatchClickListener kind 0, which sends the category id in a Bundle to
 * onCateListener. The language is read from shared preferences when the adapter is attached to a
 * RecyclerView. DiffUtil treats two entries as the same tile only when both id and Arabic name
 * match.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.telrario.paradise.databinding.ItemCateBinding;

import com.telrario.paradise.R;
import com.telrario.paradise.models.CategoriesItems;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItemAdapter extends ListAdapter {
    public final Function1<Bundle, Unit> onCateListener;
    /**
     * Stays "" until attach. Since only "ar" selects Arabic below, English is shown before attach
     * or for any other saved value.
     */
    public String language;

    @SuppressWarnings("unchecked")
    public CategoryItemAdapter(Function1<? super Bundle, Unit> onCateListener) {
        super(CategoryItemDiffCallback.INSTANCE);
        this.onCateListener = (Function1<Bundle, Unit>) onCateListener;
        language = "";
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        String savedLanguage = null;
        SharedPreferences sharedPreferences;
        if (context != null) {
            // With no saved "lang" key getString yields "en". A null context leaves the value
            // null, and checkNotNull then throws a NullPointerException.
            sharedPreferences = context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            savedLanguage = sharedPreferences.getString("lang", "en");
        }

        Intrinsics.checkNotNull(savedLanguage);
        this.language = savedLanguage;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate, parent, false);
        // missingId follows the lookups so the thrown message names the first required child
        // absent from item_cate.
        int missingId = R.id.cate_image;
        ImageView cateImage = (ImageView) ViewBindings.findChildViewById(view, R.id.cate_image);
        if (cateImage != null) {
            missingId = R.id.cate_title;
            TextView cateTitle = (TextView) ViewBindings.findChildViewById(view, R.id.cate_title);
            if (cateTitle != null) {
                ItemCateBinding binding = new ItemCateBinding((LinearLayout) view, cateImage, cateTitle);
                return new CategoryItemViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItemViewHolder itemHolder = (CategoryItemViewHolder) holder;
        CategoriesItems category = (CategoriesItems) this.getCurrentList().get(position);
        // Only an exact "ar" picks the Arabic name. For example, "en" or "" both show
        // category_name_en.
        itemHolder.title.setText(Intrinsics.areEqual(this.language, "ar")
                ? category.getCategory_name_ar()
                : category.getCategory_name_en());

        ImageView logo = itemHolder.logo;
        String logoUrl = category.getCategory_logo();
        // A new request is queued on every bind, so a recycled tile loads the logo of its new
        // category. The load is asynchronous and Coil draws into the target view when it
        // completes.
        ImageLoader imageLoader = Coil.imageLoader(logo.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(logo.getContext());
        request.data(logoUrl);
        request.target(logo);
        // The same drawable is the placeholder and the error image.
        request.placeholder(R.drawable.image_logo);
        request.error(R.drawable.image_logo);
        // Scale.FIT fits the whole image inside the view rather than cropping it.
        request.scale(Scale.FIT);
        imageLoader.enqueue(request.build());
    }

    public final class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView logo;

        public CategoryItemViewHolder(ItemCateBinding binding) {
            super(binding.getRoot());
            this.title = binding.cateTitle;
            this.logo = binding.cateImage;
            // The listener is set once per holder and looks up the position only when clicked, so
            // it stays correct after items move.
            binding.getRoot().setOnClickListener(new DispatchClickListener(CategoryItemAdapter.this, this, 0));
        }
    }

    public static final class CategoryItemDiffCallback extends DiffUtil.ItemCallback {
        public static final CategoryItemDiffCallback INSTANCE = new CategoryItemDiffCallback();

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((CategoriesItems) oldItem, (CategoriesItems) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            CategoriesItems oldCategory = (CategoriesItems) oldItem;
            CategoriesItems newCategory = (CategoriesItems) newItem;
            // Because the Arabic name is part of identity, renaming a category in Arabic makes
            // DiffUtil treat it as a removed tile plus a new one rather than a changed tile.
            return oldCategory.getCategory_id() == newCategory.getCategory_id()
                    && Intrinsics.areEqual(oldCategory.getCategory_name_ar(), newCategory.getCategory_name_ar());
        }
    }
}
