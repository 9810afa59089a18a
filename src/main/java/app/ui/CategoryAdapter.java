/*
 * Shows category cards with a localized title and a remote image, and opens CategoriesActivity for
 * the tapped category. createBinding inflates each row and checks that both child views exist.
 * bind picks the title by the language given at construction and loads the image through the Coil
 * image loader. onItemClick sends the category id as an extra.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrario.paradise.CategoriesActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.fragments.CategoriesFragment;
import com.telrario.paradise.models.CategoryModel;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Objects;

import app.adapters.BaseListAdapter;
import com.telrario.paradise.databinding.ItemCategoryBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

public final class CategoryAdapter extends BaseListAdapter {
    /**
     * Fixed for this adapter's lifetime. The value "ar" selects Arabic titles and anything else
     * selects English.
     */
    public final String language;
    /**
     * Provides the context for the intent and starts the activity.
     */
    public final CategoriesFragment fragment;

    public CategoryAdapter(List<CategoryModel> categories, String language, CategoriesFragment fragment) {
        super(categories);
        this.language = language;
        this.fragment = fragment;
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
                .inflate(R.layout.item_category, parent, false);
        // missingId moves forward after each successful lookup, so the exception names the first
        // view not found. For example, if the image is present but the title is missing, the
        // message names category_title.
        int missingId = R.id.cate_image;
        ImageView cateImage = (ImageView) ViewBindings.findChildViewById(view, R.id.cate_image);
        if (cateImage != null) {
            missingId = R.id.category_title;
            TextView categoryTitle = (TextView) ViewBindings.findChildViewById(view, R.id.category_title);
            if (categoryTitle != null) {
                return new ItemCategoryBinding((MaterialCardView) view, cateImage, categoryTitle);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(Object o, ViewBinding itemBinding) {
        CategoryModel item = (CategoryModel) o;
        ItemCategoryBinding binding = (ItemCategoryBinding) itemBinding;
        // Any language other than exactly "ar" falls through to the English name.
        if ("ar".equals(language)) {
            TextView categoryTitle = binding != null ? binding.categoryTitle : null;
            if (categoryTitle != null) {
                categoryTitle.setText(item != null ? item.getCategory_name_ar() : null);
            }
        } else {
            TextView categoryTitle = binding != null ? binding.categoryTitle : null;
            if (categoryTitle != null) {
                categoryTitle.setText(item != null ? item.getCategory_name_en() : null);
            }
        }
        if (binding != null) {
            ImageView cateImage = binding.cateImage;
            if (cateImage != null) {
                // The image URL may be null when the item is null.
                String imageUrl = item != null ? item.getCategory_image() : null;
                ImageLoader imageLoader = Coil.imageLoader(cateImage.getContext());
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(cateImage.getContext());
                requestBuilder.data(imageUrl);
                requestBuilder.target(cateImage);
                // The logo shows while the image loads and also if loading fails.
                requestBuilder.placeholder(R.drawable.image_logo);
                requestBuilder.error(R.drawable.image_logo);
                // FILL scales the image to cover the target view's size.
                requestBuilder.scale(Scale.FILL);
                // The request runs asynchronously and is delivered into the ImageView target.
                imageLoader.enqueue(requestBuilder.build());
            }
        }
    }

    @Override
    public final void onItemClick(Object o) {
        CategoryModel item = (CategoryModel) o;
        Intent intent = new Intent(fragment.context, CategoriesActivity.class);
        Bundle bundle = new Bundle();
        Integer id = item != null ? item.getId() : null;
        // Throws if the item or its id is null, before the id is unboxed for putInt.
        Objects.requireNonNull(id);
        // The receiving activity reads the key "cate_id".
        bundle.putInt("cate_id", id);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
