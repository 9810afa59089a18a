package com.telrario.paradise.fragments;

import ac.t_2;

import app.adapters.ProductAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.f_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.w_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ClickDispatcher2;

import com.telrario.paradise.R;
import com.telrario.paradise.models.FavouriteMessageModel;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.models.ProductsModel;
import com.telrario.paradise.viewmodels.CartViewModel;
import com.telrario.paradise.viewmodels.FavouriteViewModel;
import com.telrario.paradise.viewmodels.ProductsViewModel;
import com.google.gson.internal.g;

import app.compat.BrandSelectionHolder;

import databinding.FragmentProductsDealsBinding;
import databinding.IncludeTabBinding;

import kc.l_2;

import lc.k_2;
import lc.s_2;

import app.ui.BaseFragment;
import app.ui.ProductsDealsListener;

import vc.x_2;

/**
 * Lists on-sale products and reacts to favourite and cart results. All four observers hang off the
 * view lifecycle, so they are set up again with each new view.
 */
public final class ProductsDealsFragment extends BaseFragment {

    public static final int Default_Value = 0;
    public final ViewModelLazy viewModel;
    public final ViewModelLazy cartViewModel;
    public final ViewModelLazy favouriteViewModel;
    public ProductAdapter adapter;

    /**
     * All three view models use this fragment as their store owner. Each one is created only on
     * its first getValue call, not here.
     */
    public ProductsDealsFragment() {
        ProductsOwnerProvider productsOwnerProducer = new ProductsOwnerProvider(this);
        Class clazz = ProductsViewModel.class;
        this.viewModel = (ViewModelLazy) sd.a_2.e(this, s_2.a(clazz), new ProductsStoreProvider(productsOwnerProducer),
                new ProductsFactoryProvider(productsOwnerProducer, this));
        CartOwnerProvider cartOwnerProducer = new CartOwnerProvider(this);
        Class clazz2 = CartViewModel.class;
        this.cartViewModel = (ViewModelLazy) sd.a_2.e(this, s_2.a(clazz2), new CartStoreProvider(cartOwnerProducer),
                new CartFactoryProvider(cartOwnerProducer, this));

        FavouriteOwnerProvider favouriteOwnerProducer = new FavouriteOwnerProvider(this);
        Class clazz3 = FavouriteViewModel.class;
        this.favouriteViewModel = (ViewModelLazy) sd.a_2.e(this, s_2.a(clazz3),
                new FavouriteStoreProvider(favouriteOwnerProducer),
                new FavouriteFactoryProvider(favouriteOwnerProducer, this));
    }

    @Override
    public final a2.a_2 inflateBinding(LayoutInflater inflater, ViewGroup container) {
        x_2.i(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_products_deals, container, false);
        // missingId moves forward before each lookup, so the exception below names the first
        // required view that was not found.
        int missingId = R.id.include_tab;
        View includeTab = g.k(root, R.id.include_tab);
        if (includeTab != null) {
            IncludeTabBinding includeTabBinding = IncludeTabBinding.bind(includeTab);
            missingId = R.id.message_deals;
            TextView messageDeals = (TextView) g.k(root, R.id.message_deals);
            if (messageDeals != null) {
                missingId = R.id.product_deals_recycler;
                RecyclerView recycler = (RecyclerView) g.k(root, R.id.product_deals_recycler);
                if (recycler != null) {
                    missingId = R.id.progressBarDeals;
                    ProgressBar progressBar = (ProgressBar) g.k(root, R.id.progressBarDeals);
                    if (progressBar != null) {
                        SwipeRefreshLayout swipeRefresh;
                        // The layout root is cast to SwipeRefreshLayout, so changing the root type
                        // of fragment_products_deals fails here with a ClassCastException.
                        SwipeRefreshLayout rootLayout = swipeRefresh = (SwipeRefreshLayout) root;
                        return new FragmentProductsDealsBinding(swipeRefresh, includeTabBinding, messageDeals, recycler,
                                progressBar, rootLayout);
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        x_2.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        f_2 navController = t_2.f(view);
        // When offline, only the error text is shown; the adapter, observers and product request
        // are still set up. A later successful load does not hide this text.
        if (!this.isNetworkAvailable()) {
            a2.a_2 msg = this.binding;
            x_2.e(msg);
            TextView data = ((FragmentProductsDealsBinding) msg).messageDeals;
            x_2.h(data, "binding.messageDeals");
            data.setVisibility(View.VISIBLE);
            msg = this.binding;
            x_2.e(msg);
            data = ((FragmentProductsDealsBinding) msg).messageDeals;
            data.setText(this.getString(R.string.error));
        }

        this.adapter = new ProductAdapter(new ProductsDealsListener(this));
        a2.a_2 currentBinding = this.binding;
        x_2.e(currentBinding);
        ((FragmentProductsDealsBinding) currentBinding).productDealsRecycler.g(new r_2(this.context));
        currentBinding = this.binding;
        x_2.e(currentBinding);
        ((FragmentProductsDealsBinding) currentBinding).productDealsRecycler.setAdapter(this.adapter);
        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so a recreated view gets no duplicate callbacks.
        LiveData liveData = this.getProductsViewModel().onSaleLiveData;
        LifecycleOwner owner = this.getViewLifecycleOwner();

        // Shows the deal products, or the server's message when the request was not accepted.
        final class ProductsResultHandler extends k_2 implements l_2 {
            @Override
            public final Object j(Object o) {
                NetworkResults it = (NetworkResults) o;
                a2.a_2 viewBinding = ProductsDealsFragment.this.binding;
                x_2.e(viewBinding);
                // The progress bar and refresh spinner are stopped for every emitted result,
                // before its type is checked, so any result ends the loading state.
                ProgressBar progressBar = ((FragmentProductsDealsBinding) viewBinding).progressBarDeals;
                x_2.h(progressBar, "binding.progressBarDeals");
                progressBar.setVisibility(View.GONE);
                viewBinding = ProductsDealsFragment.this.binding;
                x_2.e(viewBinding);
                ((FragmentProductsDealsBinding) viewBinding).swipeRefresh.setRefreshing(false);
                if (it instanceof NetworkResults.Success) {
                    NetworkResults.Success success = (NetworkResults.Success) it;
                    // A Success can still carry a false status. The server's msg is then shown
                    // instead, and the list keeps its previous items.
                    if (((ProductsModel) success.getData()).getStatus()) {
                        w_2 currentAdapter = ProductsDealsFragment.this.adapter;
                        if (currentAdapter != null) {
                            currentAdapter.q(((ProductsModel) success.getData()).getItems());
                        }
                    } else {
                        viewBinding = ProductsDealsFragment.this.binding;
                        x_2.e(viewBinding);
                        TextView message = ((FragmentProductsDealsBinding) viewBinding).messageDeals;
                        x_2.h(message, "binding.messageDeals");
                        message.setVisibility(View.VISIBLE);
                        viewBinding = ProductsDealsFragment.this.binding;
                        x_2.e(viewBinding);
                        message = ((FragmentProductsDealsBinding) viewBinding).messageDeals;
                        message.setText(((ProductsModel) success.getData()).getMsg());
                    }
                } else if (it instanceof NetworkResults.Error) {
                    ((NetworkResults.Error) it).getException().printStackTrace();
                    // On Error the message view is made visible with whatever text it already
                    // holds; no new text is set here.
                    viewBinding = ProductsDealsFragment.this.binding;
                    x_2.e(viewBinding);
                    TextView message = ((FragmentProductsDealsBinding) viewBinding).messageDeals;
                    x_2.h(message, "binding.messageDeals");
                    message.setVisibility(View.VISIBLE);
                }
                return zb.k_2.a;
            }

            public ProductsResultHandler() {
                super(1);
            }
        }
        liveData.observe(owner, new FunctionObserver(new ProductsResultHandler()));
        LiveData favouriteResult = this.getFavouriteViewModel().favouriteResult;
        owner = this.getViewLifecycleOwner();

        final class FavouriteResultHandler extends k_2 implements l_2 {
            @Override
            public final Object j(Object o) {
                NetworkResults it = (NetworkResults) o;
                // Loading is dismissed for every result, including ones that are neither Success
                // nor Error.
                ProductsDealsFragment.this.dismissLoading();
                if (it instanceof NetworkResults.Success) {
                    // Reloading the on-sale list after a favourite change lets the list pick up
                    // the new state; the reloaded items arrive through the products observer.
                    ProductsDealsFragment.this.getProductsViewModel().retrieveOnSaleProducts();
                    ProductsDealsFragment.this.showToast(
                            ((FavouriteMessageModel) ((NetworkResults.Success) it).getData()).getMsg());
                } else if (it instanceof NetworkResults.Error) {
                    ((NetworkResults.Error) it).getException().printStackTrace();
                    ProductsDealsFragment fragment = ProductsDealsFragment.this;
                    String errorText = fragment.getString(R.string.error);
                    x_2.h(errorText, "getString(R.string.error)");
                    fragment.showToast(errorText);
                }
                return zb.k_2.a;
            }

            public FavouriteResultHandler() {
                super(1);
            }
        }
        favouriteResult.observe(owner, new FunctionObserver(new FavouriteResultHandler()));
        LiveData removefavourite = this.getFavouriteViewModel().removeFavouriteResult;
        owner = this.getViewLifecycleOwner();

        final class RemoveFavouriteResultHandler extends k_2 implements l_2 {
            @Override
            public final Object j(Object o) {
                NetworkResults it = (NetworkResults) o;
                ProductsDealsFragment.this.dismissLoading();
                if (it instanceof NetworkResults.Success) {
                    // Same reload as after adding a favourite, so a removal shows in the list.
                    ProductsDealsFragment.this.getProductsViewModel().retrieveOnSaleProducts();
                    ProductsDealsFragment.this.showToast(
                            ((MessageModel) ((NetworkResults.Success) it).getData()).getMsg());
                } else if (it instanceof NetworkResults.Error) {
                    ((NetworkResults.Error) it).getException().printStackTrace();
                    ProductsDealsFragment fragment = ProductsDealsFragment.this;
                    String errorText = fragment.getString(R.string.error);
                    x_2.h(errorText, "getString(R.string.error)");
                    fragment.showToast(errorText);
                }
                return zb.k_2.a;
            }

            public RemoveFavouriteResultHandler() {
                super(1);
            }
        }
        removefavourite.observe(owner, new FunctionObserver(new RemoveFavouriteResultHandler()));
        LiveData cartLivedata = ((CartViewModel) this.cartViewModel.getValue()).addToCartResult;
        owner = this.getViewLifecycleOwner();

        final class AddToCartResultHandler extends k_2 implements l_2 {
            @Override
            public final Object j(Object o) {
                NetworkResults it = (NetworkResults) o;
                ProductsDealsFragment.this.dismissLoading();
                // Adding to the cart does not reload the deals list; only a toast is shown.
                if (it instanceof NetworkResults.Success) {
                    ProductsDealsFragment.this.showToast(
                            ((MessageModel) ((NetworkResults.Success) it).getData()).getMsg());
                } else if (it instanceof NetworkResults.Error) {
                    ((NetworkResults.Error) it).getException().printStackTrace();
                    ProductsDealsFragment fragment = ProductsDealsFragment.this;
                    String errorText = fragment.getString(R.string.error);
                    x_2.h(errorText, "getString(R.string.error)");
                    fragment.showToast(errorText);
                }
                return zb.k_2.a;
            }

            public AddToCartResultHandler() {
                super(1);
            }
        }
        cartLivedata.observe(owner, new FunctionObserver(new AddToCartResultHandler()));
        // This runs on each view creation, so returning to this screen fetches the deals again.
        this.getProductsViewModel().retrieveOnSaleProducts();
        a2.a_2 tabBinding = this.binding;
        x_2.e(tabBinding);
        ((FragmentProductsDealsBinding) tabBinding).swipeRefresh.setOnRefreshListener(new BrandSelectionHolder(this, 4));
        tabBinding = this.binding;
        x_2.e(tabBinding);
        ((FragmentProductsDealsBinding) tabBinding).includeTab.backButton
                .setOnClickListener(new ClickDispatcher2(navController, 4));
        tabBinding = this.binding;
        x_2.e(tabBinding);
        IncludeTabBinding includeTab = ((FragmentProductsDealsBinding) tabBinding).includeTab;
        includeTab.titleText.setText(this.getString(R.string.deals));
    }

    /**
     * The first call fetches or creates the view model from this fragment's store, so call it only
     * while the fragment is attached.
     */
    public final ProductsViewModel getProductsViewModel() {
        return (ProductsViewModel) this.viewModel.getValue();
    }

    public final FavouriteViewModel getFavouriteViewModel() {
        return (FavouriteViewModel) this.favouriteViewModel.getValue();
    }

}
