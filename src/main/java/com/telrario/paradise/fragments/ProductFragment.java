/*
 * Shows a list of products taken from the fragment arguments and reacts to add-favourite,
 * remove-favourite and add-to-cart results from two view models. The constructor sets up both view
 * models lazily through owner, store and factory providers that all resolve to this fragment.
 * inflateBinding builds the view binding by hand, and onViewCreated reads the arguments, wires or
 * hides the tab, registers three observers on the view lifecycle and fills the recycler. The
 * favourite observers find a row using selectedProductId or selectedFavoriteId as they stand when
 * the result arrives, change that item in the shared list and ask the adapter to redraw it.
 */
package com.telrario.paradise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.adapters.ProductAdapter;
import app.callbacks.ActionClickListener;
import app.ui.BaseFragment;
import app.ui.ProductItemListener;

import com.telrario.paradise.R;
import com.telrario.paradise.models.FavouriteMessageModel;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.models.ProductItems;
import com.telrario.paradise.viewmodels.CartViewModel;
import com.telrario.paradise.viewmodels.FavouriteViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import com.telrario.paradise.databinding.FragmentProductBinding;
import com.telrario.paradise.databinding.IncludeTabBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProductFragment extends BaseFragment {
    /**
     * Created only when the product list is non-empty, so it stays null for an empty list, and the
     * observers check it before notifying.
     */
    public ProductAdapter productAdapter;
    /**
     * The store and factory come from this fragment, so the view model lives in this fragment's
     * ViewModelStore and is created on the first getValue.
     */
    public final ViewModelLazy cartViewModel;
    public final ViewModelLazy favouriteViewModel;
    /**
     * Matched against ProductItems.getId when an add-favourite result arrives; the matching row
     * receives the favourite id returned by the server.
     */
    public int selectedProductId;
    /**
     * Matched against each item's favourite id when a remove-favourite result arrives; the
     * matching row is reset to favourite id 0 and status 0.
     */
    public int selectedFavoriteId;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Each view model gets one owner provider instance shared by its store and factory providers,
     * so both resolve to this fragment; nothing is created until getValue is called.
     */
    public ProductFragment() {
        FavouriteOwnerProvider favouriteOwnerProvider = new FavouriteOwnerProvider(this);
        favouriteViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FavouriteViewModel.class),
                new FavouriteStoreProvider(favouriteOwnerProvider),
                new FavouriteFactoryProvider(favouriteOwnerProvider, this));
        CartOwnerProvider cartOwnerProvider = new CartOwnerProvider(this);
        cartViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CartViewModel.class),
                new CartStoreProvider(cartOwnerProvider),
                new CartFactoryProvider(cartOwnerProvider, this));
    }

    /**
     * Inflates the layout without attaching it, then looks up the three required children in
     * order: include tab, message text, recycler. missingId is moved forward before each lookup,
     * so the exception names the first view that is absent. For example, if include_tab is found
     * but message_products is not, the error names message_products.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_product, container, false);
        int missingId = R.id.include_tab;

        View includeTabView = ViewBindings.findChildViewById(inflate, R.id.include_tab);
        if (includeTabView != null) {
            IncludeTabBinding binding = IncludeTabBinding.bind(includeTabView);
            missingId = R.id.message_products;

            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.message_products);
            if (textView != null) {
                missingId = R.id.products_recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.products_recycler);
                if (recyclerView != null) {
                    return new FragmentProductBinding((ConstraintLayout) inflate, binding, textView, recyclerView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The products list read first is the single list object that the adapter receives and that
     * both favourite observers search and change in place.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<ProductItems> products;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getParcelableArrayList gives null when the key is absent, which leads to the
            // empty-state branch further down.
            products = arguments.getParcelableArrayList("products");

        }else{
            products = null;
        }

        Bundle navArguments = getArguments();
        // getBoolean defaults to false for a missing key and null arguments give null, so only an
        // explicit true wires the back button; any other case hides the whole tab frame.
        if(Intrinsics.areEqual((navArguments != null) ? navArguments.getBoolean("is_nav_available") : null, true)){
           // The back button gets an ActionClickListener built from this view's NavController and
           // the value 1.
           NavController status =  Navigation.findNavController(view);
            ((FragmentProductBinding) binding).includeTab.backButton.setOnClickListener(new ActionClickListener(status, 1));
        }else {
            View productTab = ((FragmentProductBinding) binding).includeTab.frameTab;
            productTab.setVisibility(View.GONE);
        }
        // Every add-favourite result, success or error, first hides the loading indicator before
        // anything else is done.
        getFavouriteViewModel().getFavouriteResult().observe(getViewLifecycleOwner(),new ObserverAdapter(new Function1<NetworkResults<FavouriteMessageModel>, Unit>() {
            @Override
            public Unit invoke(NetworkResults<FavouriteMessageModel> o) {
                hideLoading();
                if (o instanceof NetworkResults.Success) {

                    // A false status skips the list update, but the server message is still shown
                    // after this block.
                    if (((FavouriteMessageModel)((NetworkResults.Success<FavouriteMessageModel>) o).getData()).getStatus()) {
                        // Index of the selected product, or -1 when it is not in the list
                        Integer position = null;
                        if (products != null) {
                            // When products is non-null but does not contain the selected id,
                            // position stays -1 and the list update is skipped.
                            position = -1;
                            Iterator<ProductItems> productIterator = products.iterator();
                            int index = 0;
                            while (productIterator.hasNext()) {
                                ProductItems item = productIterator.next();
                                if (item.getId() == selectedProductId) {
                                    position = index;
                                    break;
                                }
                                index++;
                            }
                        }

                        if (position != null && position != -1) {
                            // The favourite id arrives as a String and goes through
                            // Integer.parseInt, so a non-numeric value throws
                            // NumberFormatException. Example: product ids [5, 8, 12],
                            // selectedProductId 8 and favourite id "40" give position 1, favourite
                            // id 40 and status 1, and row 1 is redrawn.
                            products.get(position).setFavorite_id(Integer.parseInt(((FavouriteMessageModel) ((NetworkResults.Success<FavouriteMessageModel>) o).getData()).getFavorite_id()));
                            products.get(position).setFavorite_status(1);
                            if (productAdapter != null) {
                                // Only the changed row is redrawn, picking up the fields set in
                                // place just above.
                                productAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                    showMessage(((FavouriteMessageModel) ((NetworkResults.Success<FavouriteMessageModel>) o).getData()).getMsg());
                }
                else if (o instanceof NetworkResults.Error) {
                    ((NetworkResults.Error)o).getException().printStackTrace();
                    // Errors print the stack trace and show the generic error string instead of a
                    // server message.
                    String string = getString(R.string.error);
                    showMessage(string);

                }
                return Unit.INSTANCE;
            }
        }));
        // Remove-favourite results follow the add path but match on favourite id instead of
        // product id; items whose favourite id is null are skipped.
        getFavouriteViewModel().getRemoveFavouriteResult().observe(getViewLifecycleOwner(),new ObserverAdapter(new Function1<NetworkResults<MessageModel>, Unit>() {
            @Override
            public Unit invoke(NetworkResults<MessageModel> o) {
                hideLoading();
                if (o instanceof NetworkResults.Success) {

                    if (((MessageModel)((NetworkResults.Success<MessageModel>) o).getData()).getStatus()) {
                        // Index of the selected favourite, or -1 when it is not in the list
                        Integer position = null;
                        if (products != null) {
                            position = -1;
                            Iterator<ProductItems> productIterator = products.iterator();
                            int index = 0;
                            while (productIterator.hasNext()) {
                                ProductItems item = productIterator.next();

                                Integer favoriteId = item.getFavorite_id();
                                // Example: favourite ids [null, 40, 0] with selectedFavoriteId 40
                                // stop the loop at index 1. A selectedFavoriteId of 0 matches the
                                // first item whose favourite id is 0, which includes rows reset by
                                // an earlier removal.
                                if (favoriteId != null && favoriteId.intValue() == selectedFavoriteId) {
                                    position = index;
                                    break;
                                }
                                index++;
                            }
                        }
                        // As with the add-favourite path, a -1 position from a non-empty list with
                        // no match skips the list update.
                        if (position != null && position != -1) {
                            ProductItems item = products.get(position);
                            if(item != null) {
                                // The add path sets status 1 with the server's favourite id; this
                                // path puts both fields back to 0.
                                item.setFavorite_id(0);
                            }
                            products.get(position).setFavorite_status(0);
                            if (productAdapter != null) {
                                productAdapter.notifyItemChanged(position);
                            }
                        }
                    }

                    showMessage(((MessageModel) ((NetworkResults.Success<MessageModel>) o).getData()).getMsg());
                }
                else if (o instanceof NetworkResults.Error) {
                    ((NetworkResults.Error)o).getException().printStackTrace();
                    // Errors print the stack trace and show the generic error string instead of a
                    // server message.
                    String string = getString(R.string.error);
                    showMessage(string);

                }
                return Unit.INSTANCE;
            }
        }));

        ((CartViewModel)cartViewModel.getValue()).getAddToCartResult().observe(getViewLifecycleOwner(),new ObserverAdapter(new Function1<NetworkResults<MessageModel>, Unit>() {
            @Override
            public Unit invoke(NetworkResults<MessageModel> o) {
                // Add-to-cart results only hide the loading indicator and show a message; the
                // product list is left unchanged.
                hideLoading();
                if (o instanceof NetworkResults.Success) {
                    showMessage(((MessageModel) ((NetworkResults.Success<MessageModel>) o).getData()).getMsg());
                }
                else if (o instanceof NetworkResults.Error) {
                    ((NetworkResults.Error)o).getException().printStackTrace();
                    String string = getString(R.string.error);
                    showMessage(string);

                }
                return Unit.INSTANCE;
            }
        }));

        ((FragmentProductBinding) binding).includeTab.tabTitle.setText(getString(R.string.products));
       // A null or empty list shows the empty-state message and leaves productAdapter null and the
       // recycler without an adapter, so the favourite observers never notify in that case.
       if(products == null || products.isEmpty()){
           View messageProducts = ((FragmentProductBinding) binding).messageProducts;
           messageProducts.setVisibility(View.VISIBLE);

       }else{
           productAdapter = new ProductAdapter(new ProductItemListener(this));
           ((FragmentProductBinding) binding).productsRecycler.setLayoutManager(new LinearLayoutManager(context));
           ((FragmentProductBinding) binding).productsRecycler.setAdapter(productAdapter);
           if (productAdapter != null) {
               // The observers index into this same products list, and the positions they notify
               // are positions in it.
               productAdapter.submitList(products);
           }
       }
    }

    /**
     * ViewModelLazy creates the favourite view model on the first call and returns the cached
     * instance on later calls.
     */
    public final FavouriteViewModel getFavouriteViewModel() {
        return (FavouriteViewModel)favouriteViewModel.getValue();
    }
}
