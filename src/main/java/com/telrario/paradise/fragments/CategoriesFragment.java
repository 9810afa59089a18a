/*
 * Fetches and shows the list of product categories on a pull-to-refresh screen. ViewModelLazy
 * builds ProductsViewModel from three producers. OwnerProducer returns this fragment,
 * StoreProducer takes that owner's ViewModelStore, and FactoryProducer picks the owner's default
 * factory, so the view model lives in the fragment's own store. inflateBinding builds the view
 * binding by looking up each required child in turn. onViewCreated observes the view model's
 * categories LiveData with a handler that fills the recycler or shows a message. It then starts
 * the categories coroutine on the view model's scope and wires up refresh, the back button and the
 * tab title.
 */
package com.telrario.paradise.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;

import com.telrario.paradise.databinding.FragmentCategoriesBinding;
import com.telrario.paradise.databinding.IncludeTabBinding;

import app.callbacks.ObserverAdapter;
import app.callbacks.SwitchClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.telrario.paradise.models.CategoriesModel;
import com.telrario.paradise.models.CategoryModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.viewmodels.ProductsViewModel;

import kotlin.Unit;

import app.paradise.coroutines.ProductsCategoriesCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import listeners.SwitchRefreshListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.BaseFragment;
import app.ui.CategoryAdapter;

public final class CategoriesFragment extends BaseFragment {
    public static final int INITIAL_INDEX;
    /**
     * Creates the ProductsViewModel on the first getValue and hands back that same instance
     * afterwards; getViewModel is the only reader shown.
     */
    public final ViewModelLazy viewModel$delegate;

    static {
        INITIAL_INDEX = 0;
    }

    public CategoriesFragment() {
        // One OwnerProducer is shared by the store and factory producers, so both resolve against
        // the same owner, this fragment.
        OwnerProducer ownerProducer = new OwnerProducer(this);
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProductsViewModel.class), new StoreProducer(ownerProducer),
                new FactoryProducer(ownerProducer, this));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to parent. The children are then checked in a fixed order:
        // recycler, tab include, message text, progress bar. The first one missing ends the chain.
        // For example, if categories_recycler is found but include_tab is not, missingId has just
        // been set to include_tab, and that name goes into the exception.
        View view = inflater.inflate(com.telrario.paradise.R.layout.fragment_categories, parent, false);
        // Holds the id of the child being looked up, for the error message if it is missing
        int missingId = com.telrario.paradise.R.id.categories_recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, com.telrario.paradise.R.id.categories_recycler);
        if (recycler != null) {
            missingId = com.telrario.paradise.R.id.include_tab;
            View tabView = ViewBindings.findChildViewById(view, com.telrario.paradise.R.id.include_tab);
            if (tabView != null) {
                IncludeTabBinding includeTab = IncludeTabBinding.bind(tabView);
                missingId = com.telrario.paradise.R.id.message_cate;
                TextView message = (TextView) ViewBindings.findChildViewById(view, com.telrario.paradise.R.id.message_cate);
                if (message != null) {
                    missingId = com.telrario.paradise.R.id.progressBarCate;
                    ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, com.telrario.paradise.R.id.progressBarCate);
                    if (bar != null) {
                        // The root itself is the SwipeRefreshLayout, so the same object fills both
                        // the root and the swipe layout slots of the binding; a layout whose root
                        // is another type fails this cast.
                        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
                        return new FragmentCategoriesBinding(layout, recycler, includeTab, message, bar, layout);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the last id tried
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Used only by the back button listener wired at the end.
        NavController navController = Navigation.findNavController(view);
        // Offline, the error text is shown at once, but the method goes on and still starts the
        // request and sets up the observer below.
        if (!isNetworkAvailable()) {
            ViewBinding current = binding;
            Intrinsics.checkNotNull(current);
            View message = ((FragmentCategoriesBinding) current).messageCate;
            Intrinsics.checkNotNullExpressionValue(message, "binding.messageCate");
            message.setVisibility(View.VISIBLE);
            ViewBinding current1 = binding;
            Intrinsics.checkNotNull(current1);
            ((FragmentCategoriesBinding) current1).messageCate.setText(getString(com.telrario.paradise.R.string.error));
        }
        // The LiveData is raw here, so the handler casts each value to NetworkResults itself.
        LiveData results = getViewModel().getCategoriesLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Shows the categories or an error message for each result of the categories request
        final class CategoriesResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                NetworkResults result = (NetworkResults) o;
                ViewBinding current = CategoriesFragment.this.binding;
                Intrinsics.checkNotNull(current);
                View progress = ((FragmentCategoriesBinding) current).progressBarCate;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.progressBarCate");
                // Every result, success or error, hides the progress bar and ends the refresh
                // spinner, so a pull-to-refresh always stops.
                progress.setVisibility(View.GONE);
                ViewBinding current1 = CategoriesFragment.this.binding;
                Intrinsics.checkNotNull(current1);
                ((FragmentCategoriesBinding) current1).swipeRefreshLayout.setRefreshing(false);
                // A Success with status true fills the list, and a Success with status false shows
                // the server's msg text. An Error shows messageCate without setting its text, so
                // it keeps whatever text it already has, such as the offline error string. Any
                // other result only hides the progress bar.
                if (result instanceof NetworkResults.Success) {
                    NetworkResults.Success success = (NetworkResults.Success) result;
                    if (((CategoriesModel) success.getData()).getStatus()) {
                        CategoriesFragment fragment = CategoriesFragment.this;
                        List<CategoryModel> categories = ((CategoriesModel) success.getData()).getCategories();
                        int initialIndex = CategoriesFragment.INITIAL_INDEX;
                        Context context = fragment.context;
                        String lang = null;
                        SharedPreferences sharedPreferences;
                        if (context != null) {
                            // If nothing is stored under "lang", the
                            // adapter gets "en". Without a context, lang stays null and
                            // checkNotNull rejects it.
                            sharedPreferences = context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
                        } else {
                            sharedPreferences = null;
                        }
                        if (sharedPreferences != null) {
                            lang = sharedPreferences.getString("lang", "en");
                        }
                        Intrinsics.checkNotNull(lang);
                        // A new adapter is built for each successful result, so a refresh replaces
                        // the whole list instead of adding to it; the fragment is passed in as
                        // well.
                        CategoryAdapter adapter = new CategoryAdapter(categories, lang, fragment);
                        ViewBinding current2 = fragment.binding;
                        Intrinsics.checkNotNull(current2);
                        ((FragmentCategoriesBinding) current2).categoriesRecycler.setAdapter(adapter);
                    } else {
                        ViewBinding current2 = CategoriesFragment.this.binding;
                        Intrinsics.checkNotNull(current2);
                        View message = ((FragmentCategoriesBinding) current2).messageCate;
                        Intrinsics.checkNotNullExpressionValue(message, "binding.messageCate");
                        message.setVisibility(View.VISIBLE);
                        ViewBinding current3 = CategoriesFragment.this.binding;
                        Intrinsics.checkNotNull(current3);
                        ((FragmentCategoriesBinding) current3).messageCate.setText(((CategoriesModel) success.getData()).getMsg());
                    }
                } else if (result instanceof NetworkResults.Error) {
                    ((NetworkResults.Error) result).getException().printStackTrace();
                    ViewBinding current2 = CategoriesFragment.this.binding;
                    Intrinsics.checkNotNull(current2);
                    View message = ((FragmentCategoriesBinding) current2).messageCate;
                    Intrinsics.checkNotNullExpressionValue(message, "binding.messageCate");
                    message.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }

            public CategoriesResultHandler() {
                super(1);
            }
        }
        CategoriesResultHandler handler = new CategoriesResultHandler();
        // Tied to the view lifecycle, so the subscription ends when this view is destroyed and a
        // re-created view subscribes again with a new handler.
        results.observe(viewLifecycleOwner, new ObserverAdapter(handler, 1));
        ProductsViewModel model = getViewModel();
        // Runs on the view model's scope rather than the view's, so leaving the view does not
        // cancel it; each call of onViewCreated launches another request.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ProductsCategoriesCoroutineKt.productsCategoriesCoroutine(model, continuation));
        ViewBinding current1 = binding;
        Intrinsics.checkNotNull(current1);
        ((FragmentCategoriesBinding) current1).swipeRefreshLayout.setOnRefreshListener(new SwitchRefreshListener(this, 2));
        ViewBinding current2 = binding;
        Intrinsics.checkNotNull(current2);
        ((FragmentCategoriesBinding) current2).includeTab.backButton.setOnClickListener(new SwitchClickListener(navController, 1));
        ViewBinding current3 = binding;
        Intrinsics.checkNotNull(current3);
        ((FragmentCategoriesBinding) current3).includeTab.tabTitle.setText(getString(com.telrario.paradise.R.string.all_categories));
    }

    /**
     * Reads the lazy delegate, creating the view model in the fragment's store on the first call
     * and returning the same one on later calls.
     */
    public final ProductsViewModel getViewModel() {
        return (ProductsViewModel) viewModel$delegate.getValue();
    }

    // Supplies the fragment itself as the owner of the view model
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Gives ViewModelLazy the store of whatever the owner producer returns; the cast needs that
     * owner to be a ViewModelStoreOwner, which a Fragment is.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public StoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    // Uses the owner's default factory, falling back to the fragment's
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            Object owner = ownerProducer.invoke();
            // Here the owner is the fragment, which implements HasDefaultViewModelProviderFactory,
            // so its own factory is taken and the fallback runs only if that call returns null.
            boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
            ViewModelProvider.Factory factory = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            if (hasFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                factory = factoryOwner.getDefaultViewModelProviderFactory();
            }
            if (factory == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        }

        public FactoryProducer(Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }
}
