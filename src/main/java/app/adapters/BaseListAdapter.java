/*
 * Generic RecyclerView adapter that shows a list through view bindings, leaving subclasses to
 * supply createBinding, bind and onItemClick. The final adapter methods send view creation to
 * createBinding and binding to bind with the item at that position. Each BindingViewHolder keeps
 * its binding and puts a ShopActionClickListener on the root view.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.viewbinding.ViewBinding;

import app.callbacks.ShopActionClickListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<T, D extends ViewBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored by reference, so the count and bound items follow later changes
     * to that list, which still need the usual notify calls.
     */
    public final List<T> items;

    @SuppressWarnings("unchecked")
    public BaseListAdapter(List<? extends T> mArrayList) {
        super();
        this.items = (List<T>) mArrayList;
    }

    public abstract void bind(T item, D binding);

    public abstract D createBinding(ViewGroup parent);

    public abstract void onItemClick(T item);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is a BindingViewHolder, so the cast holds.
        this.bind(this.items.get(position), ((BindingViewHolder) holder).binding);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(this.createBinding(parent));
    }

    // The holder needs the binding's root view before the superclass constructor runs.
    private static View requireRoot(ViewBinding binding) {
        View root;
        if (binding != null) {
            root = binding.getRoot();
        } else {
            root = null;
        }
        // A null binding or a null root both reach this check, which throws a
        // NullPointerException, so no holder is built without a view.
        Intrinsics.checkNotNull(root);
        return root;
    }

    public final class BindingViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_ITEM = 0;
        public final D binding;

        public BindingViewHolder(D binding) {
            super(requireRoot(binding));
            this.binding = binding;
            if (binding != null) {
                View root = binding.getRoot();
                if (root != null) {
                    // Row click listener built from this adapter, this holder and kind 1;
                    // requireRoot has already rejected a null root.
                    root.setOnClickListener(new ShopActionClickListener(BaseListAdapter.this, this, 1));
                }
            }
        }
    }
}
