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
import app.databinding.CategoryItemBinding;

/**
 * Grid of categories; titles follow the given language and a click opens CategoriesActivity for
 * that category.
 */
public final class CategoryAdapter extends BaseListAdapter {
    public final String language;
    public final CategoriesFragment fragment;

    public CategoryAdapter(List<CategoryModel> categories, String language, CategoriesFragment fragment) {
        super(categories);
        this.language = language;
        this.fragment = fragment;
    }

    @Override
    public final a2.a_2 createBinding(ViewGroup parent) {
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
                .inflate(R.layout.item_category, parent, false);
        // missingId is updated before each lookup, so the exception names the first view not
        // found.
        int missingId = R.id.cate_image;
        ImageView cateImage = (ImageView) com.google.gson.internal.g.k(view, R.id.cate_image);
        if (cateImage != null) {
            missingId = R.id.category_title;
            TextView categoryTitle = (TextView) com.google.gson.internal.g.k(view, R.id.category_title);
            if (categoryTitle != null) {
                return new CategoryItemBinding((MaterialCardView) view, cateImage, categoryTitle);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(Object o, a2.a_2 itemBinding) {
        CategoryModel item = (CategoryModel) o;
        CategoryItemBinding binding = (CategoryItemBinding) itemBinding;
        // Only "ar" selects Arabic names; every other value shows English ones.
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
                String imageUrl = item != null ? item.getCategory_image() : null;
                u2.g imageLoader = z4.d_2.j(cateImage.getContext());
                e3.g.a_2 requestBuilder = new e3.g.a_2(cateImage.getContext());
                // A null image URL is still passed to the request; the logo drawable is set as
                // both the placeholder and the error image.
                requestBuilder.c = imageUrl;
                requestBuilder.e(cateImage);
                requestBuilder.d(R.drawable.image_logo);
                requestBuilder.c(R.drawable.image_logo);
                requestBuilder.L = 1;
                imageLoader.b(requestBuilder.a());
            }
        }
    }

    @Override
    public final void onItemClick(Object o) {
        CategoryModel item = (CategoryModel) o;
        Intent intent = new Intent(fragment.context, CategoriesActivity.class);
        Bundle bundle = new Bundle();
        Integer id = item != null ? item.getId() : null;
        Objects.requireNonNull(id);
        // The category id is sent under "cate_id"; a category without an id throws before the
        // activity starts.
        bundle.putInt("cate_id", id);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
