/*
 * Shows the list of products on sale. inflateBinding builds the view binding from the deals
 * layout. onViewCreated then puts a ProductAdapter in the recycler, observes four LiveData results
 * from the products, favourite and cart view models, and asks the products view model for the
 * on-sale list. The three view models are created lazily through ViewModelLazy from owner, store
 * and factory providers; the products one uses this fragment as its owner. A successful add or
 * remove of a favourite reloads the on-sale list. The favourite and cart handlers call
 * dismissLoading and report each outcome in a toast.
 */
package com.telrario.paradise.fragments;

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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.callbacks.ShopClickDispatcher;

import com.telrario.paradise.R;
import com.telrario.paradise.models.FavouriteMessageModel;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.models.ProductsModel;
import com.telrario.paradise.viewmodels.CartViewModel;
import com.telrario.paradise.viewmodels.FavouriteViewModel;
import com.telrario.paradise.viewmodels.ProductsViewModel;

import app.compat.SharedCallback;

import com.telrario.paradise.databinding.FragmentProductsDealsBinding;
import com.telrario.paradise.databinding.IncludeTabBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.BaseFragment;
import app.ui.ProductsDealsListener;

public final class ProductsDealsFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Created on the first getValue call, with its store and factory taken from this fragment
     * through ProductsStoreProvider and ProductsFactoryProvider.
     */
    public final ViewModelLazy viewModel;
    public final ViewModelLazy cartViewModel;
    public final ViewModelLazy favouriteViewModel;
    /**
     * Assigned in onViewCreated and null before that, which is why the products result handler
     * checks it before submitting a list.
     */
    public ProductAdapter adapter;

    public ProductsDealsFragment() {
        // One owner producer feeds both the store and the factory provider, so both resolve
        // against the same owner.
        ProductsOwnerProvider productsOwnerProducer = new ProductsOwnerProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProductsViewModel.class), new ProductsStoreProvider(productsOwnerProducer),
                new ProductsFactoryProvider(productsOwnerProducer, this));
        // Cart and favourite view models are built the same way, each with its own set of
        // providers.
        CartOwnerProvider cartOwnerProducer = new CartOwnerProvider(this);
        this.cartViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CartViewModel.class), new CartStoreProvider(cartOwnerProducer),
                new CartFactoryProvider(cartOwnerProducer, this));

        FavouriteOwnerProvider favouriteOwnerProducer = new FavouriteOwnerProvider(this);
        this.favouriteViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FavouriteViewModel.class),
                new FavouriteStoreProvider(favouriteOwnerProducer),
                new FavouriteFactoryProvider(favouriteOwnerProducer, this));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_products_deals, container, false);
        // Holds the ID being looked up at each step, so the exception below can name the view that
        // was not found.
        int missingId = R.id.include_tab;
        View includeTab = ViewBindings.findChildViewById(root, R.id.include_tab);
        if (includeTab != null) {
            IncludeTabBinding includeTabBinding = IncludeTabBinding.bind(includeTab);
            missingId = R.id.message_deals;
            TextView messageDeals = (TextView) ViewBindings.findChildViewById(root, R.id.message_deals);
            if (messageDeals != null) {
                missingId = R.id.product_deals_recycler;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.product_deals_recycler);
                if (recycler != null) {
                    missingId = R.id.progressBarDeals;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBarDeals);
                    if (progressBar != null) {
                        SwipeRefreshLayout swipeRefresh;
                        // The layout's root must itself be the SwipeRefreshLayout; it is passed
                        // both as the swipe refresh view and as the root of the binding.
                        SwipeRefreshLayout rootLayout = swipeRefresh = (SwipeRefreshLayout) root;
                        return new FragmentProductsDealsBinding(swipeRefresh, includeTabBinding, messageDeals, recycler,
                                progressBar, rootLayout);
                    }
                }
            }
        }

        // Reached when any lookup returned null. For example, if message_deals is absent,
        // missingId is still R.id.message_deals and its resource name ends the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Looked up from the view here so the back button listener below can navigate with it.
        NavController navController = Navigation.findNavController(view);
        // Without a network the message view shows the error string, but the rest of the setup
        // still runs and the on-sale request is still made.
        if (!this.isNetworkAvailable()) {
            ViewBinding currentBinding = this.binding;
            // checkNotNull throws a NullPointerException if the binding is null at this point.
            Intrinsics.checkNotNull(currentBinding);
            TextView message = ((FragmentProductsDealsBinding) currentBinding).messageDeals;
            Intrinsics.checkNotNullExpressionValue(message, "binding.messageDeals");
            message.setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            message = ((FragmentProductsDealsBinding) currentBinding).messageDeals;
            message.setText(this.getString(R.string.error));
        }

        this.adapter = new ProductAdapter(new ProductsDealsListener(this));
        ViewBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((FragmentProductsDealsBinding) currentBinding).productDealsRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((FragmentProductsDealsBinding) currentBinding).productDealsRecycler.setAdapter(this.adapter);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // new observers are added each time the view is created again.
        LiveData liveData = this.getProductsViewModel().getOnSaleLiveData();
        LifecycleOwner owner = this.getViewLifecycleOwner();

        // Shows the deal products, or the server's message when the request was not accepted.
        final class ProductsResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                NetworkResults it = (NetworkResults) o;
                ViewBinding viewBinding = ProductsDealsFragment.this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ProgressBar progressBar = ((FragmentProductsDealsBinding) viewBinding).progressBarDeals;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBarDeals");
                // Every result hides the progress bar and stops the pull-to-refresh spinner,
                // whether it succeeded or failed.
                progressBar.setVisibility(View.GONE);
                viewBinding = ProductsDealsFragment.this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentProductsDealsBinding) viewBinding).swipeRefresh.setRefreshing(false);
                // Only Success and Error are handled; any other result type only clears the two
                // spinners above.
                if (it instanceof NetworkResults.Success) {
                    NetworkResults.Success success = (NetworkResults.Success) it;
                    // getStatus chooses between showing the items and showing the server's msg,
                    // even though the request itself succeeded.
                    if (((ProductsModel) success.getData()).getStatus()) {
                        ((FragmentProductsDealsBinding) viewBinding).messageDeals.setVisibility(View.GONE);
                        ListAdapter currentAdapter = ProductsDealsFragment.this.adapter;
                        // submitList compares the new items with the current list and updates only
                        // the rows that changed.
                        if (currentAdapter != null) {
                            currentAdapter.submitList(((ProductsModel) success.getData()).getItems());
                        }
                    } else {
                        viewBinding = ProductsDealsFragment.this.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        TextView message = ((FragmentProductsDealsBinding) viewBinding).messageDeals;
                        Intrinsics.checkNotNullExpressionValue(message, "binding.messageDeals");
                        message.setVisibility(View.VISIBLE);
                        viewBinding = ProductsDealsFragment.this.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        message = ((FragmentProductsDealsBinding) viewBinding).messageDeals;
                        message.setText(((ProductsModel) success.getData()).getMsg());
                    }
                } else if (it instanceof NetworkResults.Error) {
                    ((NetworkResults.Error) it).getException().printStackTrace();
                    viewBinding = ProductsDealsFragment.this.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    TextView message = ((FragmentProductsDealsBinding) viewBinding).messageDeals;
                    Intrinsics.checkNotNullExpressionValue(message, "binding.messageDeals");
                    // On Error the message view is made visible with the text it already holds;
                    // the exception is only printed.
                    message.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }

            public ProductsResultHandler() {
                super(1);
            }
        }
        // FunctionObserver adapts the handler to the Observer type that observe expects.
        liveData.observe(owner, new FunctionObserver(new ProductsResultHandler()));
        LiveData favouriteResult = this.getFavouriteViewModel().getFavouriteResult();
        owner = this.getViewLifecycleOwner();

        final class FavouriteResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                NetworkResults it = (NetworkResults) o;
                // Clears the loading state for any result type before branching on it.
                ProductsDealsFragment.this.dismissLoading();
                if (it instanceof NetworkResults.Success) {
                    // After a favourite is added, the on-sale products are requested again before
                    // the server's message is shown in a toast.
                    ProductsDealsFragment.this.getProductsViewModel().retrieveOnSaleProducts();
                    ProductsDealsFragment.this.showToast(
                            ((FavouriteMessageModel) ((NetworkResults.Success) it).getData()).getMsg());
                } else if (it instanceof NetworkResults.Error) {
                    ((NetworkResults.Error) it).getException().printStackTrace();
                    ProductsDealsFragment fragment = ProductsDealsFragment.this;
                    String errorText = fragment.getString(R.string.error);
                    Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.error)");
                    // Failures show the generic error string as a toast after the stack trace is
                    // printed.
                    fragment.showToast(errorText);
                }
                return Unit.INSTANCE;
            }

            public FavouriteResultHandler() {
                super(1);
            }
        }
        favouriteResult.observe(owner, new FunctionObserver(new FavouriteResultHandler()));
        LiveData removefavourite = this.getFavouriteViewModel().getRemoveFavouriteResult();
        owner = this.getViewLifecycleOwner();

        final class RemoveFavouriteResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                NetworkResults it = (NetworkResults) o;
                ProductsDealsFragment.this.dismissLoading();
                if (it instanceof NetworkResults.Success) {
                    // Same reload as after adding a favourite, but the data is read as a
                    // MessageModel rather than a FavouriteMessageModel.
                    ProductsDealsFragment.this.getProductsViewModel().retrieveOnSaleProducts();
                    ProductsDealsFragment.this.showToast(
                            ((MessageModel) ((NetworkResults.Success) it).getData()).getMsg());
                } else if (it instanceof NetworkResults.Error) {
                    ((NetworkResults.Error) it).getException().printStackTrace();
                    ProductsDealsFragment fragment = ProductsDealsFragment.this;
                    String errorText = fragment.getString(R.string.error);
                    Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.error)");
                    fragment.showToast(errorText);
                }
                return Unit.INSTANCE;
            }

            public RemoveFavouriteResultHandler() {
                super(1);
            }
        }
        removefavourite.observe(owner, new FunctionObserver(new RemoveFavouriteResultHandler()));
        // The cart view model is created on this first getValue call through its lazy holder.
        LiveData cartLivedata = ((CartViewModel) this.cartViewModel.getValue()).getAddToCartResult();
        owner = this.getViewLifecycleOwner();

        final class AddToCartResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                NetworkResults it = (NetworkResults) o;
                ProductsDealsFragment.this.dismissLoading();
                // Adding to the cart does not reload the list; only the server's message is shown.
                if (it instanceof NetworkResults.Success) {
                    ProductsDealsFragment.this.showToast(
                            ((MessageModel) ((NetworkResults.Success) it).getData()).getMsg());
                } else if (it instanceof NetworkResults.Error) {
                    ((NetworkResults.Error) it).getException().printStackTrace();
                    ProductsDealsFragment fragment = ProductsDealsFragment.this;
                    String errorText = fragment.getString(R.string.error);
                    Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.error)");
                    fragment.showToast(errorText);
                }
                return Unit.INSTANCE;
            }

            public AddToCartResultHandler() {
                super(1);
            }
        }
        cartLivedata.observe(owner, new FunctionObserver(new AddToCartResultHandler()));
        // Called after all four observers are registered, and also when the network check above
        // failed.
        this.getProductsViewModel().retrieveOnSaleProducts();
        ViewBinding tabBinding = this.binding;
        Intrinsics.checkNotNull(tabBinding);
        ((FragmentProductsDealsBinding) tabBinding).swipeRefresh.setOnRefreshListener(new SharedCallback(this, 4));
        tabBinding = this.binding;
        Intrinsics.checkNotNull(tabBinding);
        ((FragmentProductsDealsBinding) tabBinding).includeTab.backButton
                .setOnClickListener(new ShopClickDispatcher(navController, 4));
        tabBinding = this.binding;
        Intrinsics.checkNotNull(tabBinding);
        IncludeTabBinding includeTab = ((FragmentProductsDealsBinding) tabBinding).includeTab;
        // The shared tab header shows the deals title.
        includeTab.tabTitle.setText(this.getString(R.string.deals));
    }

    public final ProductsViewModel getProductsViewModel() {
        // ViewModelLazy creates the view model on the first call and returns the same instance on
        // later calls.
        return (ProductsViewModel) this.viewModel.getValue();
    }

    public final FavouriteViewModel getFavouriteViewModel() {
        return (FavouriteViewModel) this.favouriteViewModel.getValue();
    }

}
