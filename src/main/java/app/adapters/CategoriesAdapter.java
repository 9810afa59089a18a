/*
 * Shows a vertical list of CategoriesItems in which an entry with category_id -1 becomes a header
 * row and every other entry becomes a titled row. The header row holds a nested
 * CategoryItemAdapter and each titled row holds a nested ProductCardAdapter of that category's
 * items. getItemViewType picks the row type, onCreateViewHolder builds the binding by hand and
 * picks the holder class, and onBindViewHolder feeds that row's nested adapter. The language saved
 * in shared preferences, read on attach, picks English or Arabic names.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.callbacks.ShopClickDispatcher;
import app.callbacks.DialogClickListener;
import com.telrario.paradise.databinding.ItemCateAdapterBinding;

import com.telrario.paradise.R;
import com.telrario.paradise.models.CategoriesItems;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoriesAdapter extends ListAdapter<CategoriesItems, RecyclerView.ViewHolder> {
    /**
     * Row types returned by getItemViewType: 0 for the header entry, 1 for an ordinary category.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CATEGORY = 1;

    public final ProductActions seeAllListener;
    public final Function1<Bundle, Unit> onCategoryClick;
    /**
     * Stays "" until onAttachedToRecyclerView runs, and any value other than "en" shows Arabic
     * names.
     */
    public String language;

    @SuppressWarnings("unchecked")
    public CategoriesAdapter(ProductActions seeAllListener, Function1<? super Bundle, Unit> onCategoryClick) {
        super(CategoryDiffCallback.INSTANCE);
        this.seeAllListener = seeAllListener;
        this.onCategoryClick = (Function1<Bundle, Unit>) onCategoryClick;
        language = "";
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        String savedLanguage = null;
        SharedPreferences preferences;
        if (context != null) {
            // getString returns "en" when no "lang" key is saved. A null context leaves
            // savedLanguage null, and the check below then throws.
            preferences = context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }
        if (preferences != null) {
            savedLanguage = preferences.getString("lang", "en");
        }
        Intrinsics.checkNotNull(savedLanguage);
        language = savedLanguage;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate_adapter, parent, false);
        // missingId tracks the child being looked up, so the exception names the first required
        // view the layout lacks.
        int missingId = R.id.category_name;
        TextView categoryName = (TextView) ViewBindings.findChildViewById(view, R.id.category_name);
        if (categoryName != null) {
            missingId = R.id.product_recycler;
            RecyclerView productRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.product_recycler);
            if (productRecycler != null) {
                missingId = R.id.see_all;
                TextView seeAll = (TextView) ViewBindings.findChildViewById(view, R.id.see_all);
                if (seeAll != null) {
                    missingId = R.id.see_all_cat;
                    TextView seeAllCat = (TextView) ViewBindings.findChildViewById(view, R.id.see_all_cat);
                    if (seeAllCat != null) {
                        ItemCateAdapterBinding binding = new ItemCateAdapterBinding(
                                (LinearLayout) view, categoryName, productRecycler, seeAll, seeAllCat);
                        // Both row types use the same layout; only the holder class and its nested
                        // adapter differ.
                        return viewType == VIEW_TYPE_HEADER ? new HeaderViewHolder(binding) : new CategoryViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<CategoriesItems> currentList = getCurrentList();
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // Hide "See All" for "Categories"
            headerHolder.seeAll.setVisibility(View.GONE);
            // The header's nested list is the whole list minus its first element. For example,
            // [header(-1), A, B] gives the header [A, B], which assumes the header entry comes
            // first.
            List updatedList = CollectionsKt.drop(currentList, 1);
            headerHolder.categoryAdapter.submitList(updatedList);
        } else if (getItemViewType(position) == VIEW_TYPE_CATEGORY) {
            CategoriesItems item = currentList.get(position);
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            if (Intrinsics.areEqual(language, "en")) {
                categoryHolder.categoryName.setText(item.getCategory_name_en());
            } else {
                categoryHolder.categoryName.setText(item.getCategory_name_ar());
            }

            // The listener is replaced on every bind so that a recycled holder's button carries
            // the item now shown.
            categoryHolder.seeAll.setOnClickListener(new DialogClickListener(holder, item, 1));

            // Each holder's own ProductCardAdapter is reused across binds and gets only the new
            // list.
            categoryHolder.productAdapter.submitList(item.getItems());
        }
    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A category_id of -1 marks the header entry; every other id is an ordinary category.
        return getCurrentList().get(position).getCategory_id() == -1 ? VIEW_TYPE_HEADER : VIEW_TYPE_CATEGORY;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryName;
        public final TextView seeAll;
        public final ProductCardAdapter productAdapter;

        /**
         * The product adapter is made once per holder and wired to seeAllListener, so product
         * actions from every row reach the same listener.
         */
        public CategoryViewHolder(ItemCateAdapterBinding binding) {
            super((LinearLayout) binding.getRoot());
            categoryName = binding.categoryName;
            seeAll = binding.seeAll;
            RecyclerView productRecycler = (RecyclerView) binding.productRecycler;
            productAdapter = new ProductCardAdapter(CategoriesAdapter.this.seeAllListener);
            productRecycler.setAdapter(productAdapter);
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final TextView seeAll;
        public final CategoryItemAdapter categoryAdapter;

        /**
         * The header shows the categories string as its title, hides the per-row see_all and
         * instead shows see_all_cat, whose click goes to a ShopClickDispatcher built from this
         * adapter and kind 1. Its nested list gets CategoryItemAdapter with onCategoryClick.
         */
        public HeaderViewHolder(ItemCateAdapterBinding binding) {
            super((LinearLayout) binding.getRoot());
            TextView categoryName = binding.categoryName;
            seeAll = binding.seeAll;
            View seeAllText = (TextView) binding.seeAllCat;
            RecyclerView productRecycler = (RecyclerView) binding.productRecycler;
            categoryAdapter = new CategoryItemAdapter(CategoriesAdapter.this.onCategoryClick);
            categoryName.setText(((LinearLayout) binding.getRoot()).getContext().getString(R.string.categories));
            seeAllText.setVisibility(View.VISIBLE);
            seeAll.setVisibility(View.GONE);
            seeAllText.setOnClickListener(new ShopClickDispatcher(CategoriesAdapter.this, 1));
            // Set up the category RecyclerView
            productRecycler.setAdapter(categoryAdapter);
        }
    }

    /**
     * DiffUtil matches rows by category_id and calls them unchanged only when CategoriesItems
     * equality holds, so a changed nested product list counts as a change to the row.
     */
    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback {
        public static final CategoryDiffCallback INSTANCE = new CategoryDiffCallback();

        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            CategoriesItems oldItem = (CategoriesItems) oldObject;
            CategoriesItems newItem = (CategoriesItems) newObject;
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            CategoriesItems oldItem = (CategoriesItems) oldObject;
            CategoriesItems newItem = (CategoriesItems) newObject;
            return oldItem.getCategory_id() == newItem.getCategory_id();
        }
    }
}
