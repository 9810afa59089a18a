/*
 * Shows the user's orders as a list of invoices. ViewModelLazy gets CartViewModel through owner,
 * store and factory producers that all resolve to this fragment. onViewCreated keeps the
 * NavController in a field, sets the tab title and back button, and observes the view model's
 * invoices LiveData. Its handler either fills the recycler with an InvoiceAdapter or shows a
 * message. The fragment is its own click listener, and onClick uses the stored NavController to go
 * up. No request is started here and there is no pull-to-refresh.
 */
package com.telrario.paradise.fragments;

import app.adapters.InvoiceAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import com.telrario.paradise.databinding.FragmentMyorderBinding;

import kotlin.jvm.internal.Intrinsics;

import com.telrario.paradise.models.Invoices;
import com.telrario.paradise.models.InvoicesModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.viewmodels.CartViewModel;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;
import java.util.Objects;

import app.ui.BaseFragment;
import app.ui.DeliveryTrackingClickHandler;
import app.ui.InvoiceClickHandler;

public final class MyOrderFragment extends BaseFragment implements View.OnClickListener {
    public static final int INITIAL_INDEX;
    /**
     * Set in onViewCreated and null until then; onClick checks for null before navigating.
     */
    public NavController navController;
    /**
     * Creates the CartViewModel on the first getValue and reuses it after; read directly in
     * onViewCreated.
     */
    public final ViewModelLazy viewModel$delegate;

    static {
        INITIAL_INDEX = 0;
    }

    public MyOrderFragment() {
        // Store and factory producers share one OwnerProducer, so both use this fragment as the
        // owner.
        OwnerProducer ownerProducer = new OwnerProducer(this);
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CartViewModel.class), new StoreProducer(ownerProducer),
                new FactoryProducer(ownerProducer, this));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FragmentMyorderBinding.inflate(inflater, parent);
    }

    @Override
    public final void onClick(View v) {
        // Boxed so that a null view and a missing id both fail the single check below; a null
        // view, or any id other than back_button, does nothing.
        Integer id;
        if (v != null) {
            id = v.getId();
        } else {
            id = null;
        }
        if (id != null && id.intValue() == com.telrario.paradise.R.id.back_button) {
            NavController navController = this.navController;
            if (navController != null) {
                navController.navigateUp();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home item is reported as handled without any navigation, so the base class never
        // receives it; every other item goes to super.
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because onClick runs later and needs it to navigate up.
        navController = Navigation.findNavController(view);
        ViewBinding current1 = binding;
        Intrinsics.checkNotNull(current1);
        ((FragmentMyorderBinding) current1).includeTab.tabTitle.setText(getString(com.telrario.paradise.R.string.my_orders));
        ViewBinding current2 = binding;
        Intrinsics.checkNotNull(current2);
        ((FragmentMyorderBinding) current2).includeTab.backButton.setOnClickListener(this);
        // The raw LiveData is observed below; the handler casts each value to NetworkResults.
        LiveData orders = ((CartViewModel) viewModel$delegate.getValue()).getInvoicesLiveData();
        // Shows the invoices or an error message for each result of the orders request
        final class OrdersResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                NetworkResults result = (NetworkResults) o;
                ViewBinding current = MyOrderFragment.this.binding;
                Intrinsics.checkNotNull(current);
                View progress = ((FragmentMyorderBinding) current).progressBarOrders;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.progressBarOrders");
                // Every result hides the progress bar first.
                progress.setVisibility(View.GONE);
                // A Success with status false and an Error both just make messageOrders visible
                // without setting its text; only a Success with status true fills the list.
                if (result instanceof NetworkResults.Success) {
                    NetworkResults.Success success = (NetworkResults.Success) result;
                    if (((InvoicesModel) success.getData()).getStatus()) {
                        MyOrderFragment fragment = MyOrderFragment.this;
                        List<Invoices> invoices = ((InvoicesModel) success.getData()).getInvoices();
                        int initialIndex = MyOrderFragment.INITIAL_INDEX;
                        Objects.requireNonNull(fragment);
                        // The same invoices list goes to the adapter and to both click handlers.
                        // The two handlers take the fragment and the list in opposite orders.
                        InvoiceAdapter adapter = new InvoiceAdapter(invoices, new InvoiceClickHandler(fragment, invoices),
                                new DeliveryTrackingClickHandler(invoices, fragment));
                        ViewBinding current1 = fragment.binding;
                        Intrinsics.checkNotNull(current1);
                        ((FragmentMyorderBinding) current1).ordersRecycler.setAdapter(adapter);
                    } else {
                        ViewBinding current1 = MyOrderFragment.this.binding;
                        Intrinsics.checkNotNull(current1);
                        View message = ((FragmentMyorderBinding) current1).messageOrders;
                        Intrinsics.checkNotNullExpressionValue(message, "binding.messageOrders");
                        message.setVisibility(View.VISIBLE);
                    }
                } else if (result instanceof NetworkResults.Error) {
                    ViewBinding current1 = MyOrderFragment.this.binding;
                    Intrinsics.checkNotNull(current1);
                    View message = ((FragmentMyorderBinding) current1).messageOrders;
                    Intrinsics.checkNotNullExpressionValue(message, "binding.messageOrders");
                    message.setVisibility(View.VISIBLE);
                    ((NetworkResults.Error) result).getException().printStackTrace();
                }
                return Unit.INSTANCE;
            }

            public OrdersResultHandler() {
                super(1);
            }
        }
        OrdersResultHandler handler = new OrdersResultHandler();
        // With the view as lifecycle owner, the observer goes with the view it fills.
        orders.observe(getViewLifecycleOwner(), new ObserverBridge(handler));
    }

    // Forwards live data changes to a function; equal to any bridge around the same function
    public static final class ObserverBridge implements Observer, FunctionAdapter {
        public final Function1 function;

        @Override
        public final boolean equals(Object o) {
            return o instanceof Observer && o instanceof FunctionAdapter
                    ? Intrinsics.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate()) : false;
        }

        @Override
        public final int hashCode() {
            // Follows the function's hash so that bridges which are equal also hash alike.
            return function.hashCode();
        }

        public ObserverBridge(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object o) {
            // Passes the LiveData value through unchanged; the handler's return value, Unit for
            // the orders handler, is discarded.
            function.invoke(o);
        }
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
            // Returned as the owner for both the store and the factory lookups.
            return fragment;
        }
    }

    public static final class StoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public StoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            // The cast holds because the owner producer returns a Fragment, which is a
            // ViewModelStoreOwner.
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
            // The fragment owner implements HasDefaultViewModelProviderFactory, so its factory is
            // used; fragment.getDefaultViewModelProviderFactory is only the fallback when that
            // gives null.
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
