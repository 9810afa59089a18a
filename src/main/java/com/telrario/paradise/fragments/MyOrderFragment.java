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

import bindingcore.Binding;

import bindings.FragmentMyorderBinding;

import checks.NullChecks;

import com.telrario.paradise.models.Invoices;
import com.telrario.paradise.models.InvoicesModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.viewmodels.CartViewModel;

import core.FunctionType;
import core.UnitResult;

import functions.NullaryFunction;
import functions.UnaryFunction;

import functionsupport.ArityFunction;
import functionsupport.ClassReferences;
import functionsupport.FunctionHolder;

import java.util.List;
import java.util.Objects;

import navutils.NavigationHelper;

import app.ui.BaseFragment;
import ui.InvoiceActionHandler;
import app.ui.InvoiceClickHandler;

import vmlazy.ViewModelLazies;

/**
 * Lists the user's invoices from the cart view model. This fragment is itself the click listener
 * for the tab header's back button.
 */
public final class MyOrderFragment extends BaseFragment implements View.OnClickListener {
    public static final int INITIAL_INDEX;
    public NavController navController;
    public final ViewModelLazy viewModel$delegate;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Same lazy setup as other screens: the cart view model lives in this fragment's own store.
     */
    public MyOrderFragment() {
        OwnerProducer ownerProducer = new OwnerProducer(this);
        viewModel$delegate = (ViewModelLazy) ViewModelLazies.createViewModelLazy(this,
                ClassReferences.of(CartViewModel.class), new StoreProducer(ownerProducer),
                new FactoryProducer(ownerProducer, this));
    }

    @Override
    public final Binding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        NullChecks.checkParameter(inflater, "inflater");
        return FragmentMyorderBinding.inflate(inflater, parent);
    }

    @Override
    public final void onClick(View v) {
        Integer id;
        // A null view, or any id other than back_button, is ignored.
        if (v != null) {
            id = v.getId();
        } else {
            id = null;
        }
        if (id != null && id.intValue() == com.telrario.paradise.R.id.back_button) {
            NavController navController = this.navController;
            // navController is only set in onViewCreated, so a click that arrives before then does
            // nothing.
            if (navController != null) {
                navController.n();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        NullChecks.checkParameter(item, "item");
        // The home item is reported as handled without further action, so super never receives it.
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because onClick needs it after this method returns.
        navController = NavigationHelper.findNavController(view);
        Binding current1 = binding;
        NullChecks.checkNotNull(current1);
        ((FragmentMyorderBinding) current1).includeTab.tabTitle.setText(getString(com.telrario.paradise.R.string.my_orders));
        Binding current2 = binding;
        NullChecks.checkNotNull(current2);
        ((FragmentMyorderBinding) current2).includeTab.backButton.setOnClickListener(this);
        LiveData orders = ((CartViewModel) viewModel$delegate.getValue()).o;
        // Shows the invoices or an error message for each result of the orders request
        final class OrdersResultHandler extends ArityFunction implements UnaryFunction {
            @Override
            public final Object invoke(Object o) {
                NetworkResults result = (NetworkResults) o;
                Binding current = MyOrderFragment.this.binding;
                NullChecks.checkNotNull(current);
                View progress = ((FragmentMyorderBinding) current).progressBarOrders;
                NullChecks.checkExpression(progress, "binding.progressBarOrders");
                // Every result hides the progress bar first. 8 is View.GONE.
                progress.setVisibility(8);
                if (result instanceof NetworkResults.Success) {
                    NetworkResults.Success success = (NetworkResults.Success) result;
                    // A success with status false is treated like an error: messageOrders is shown
                    // with its existing text.
                    if (((InvoicesModel) success.getData()).getStatus()) {
                        MyOrderFragment fragment = MyOrderFragment.this;
                        List<Invoices> invoices = ((InvoicesModel) success.getData()).getInvoices();
                        int initialIndex = MyOrderFragment.INITIAL_INDEX;
                        Objects.requireNonNull(fragment);
                        // The adapter and both handlers share the one invoices list from this
                        // result.
                        InvoiceAdapter adapter = new InvoiceAdapter(invoices, new InvoiceClickHandler(fragment, invoices),
                                new InvoiceActionHandler(invoices, fragment));
                        Binding current1 = fragment.binding;
                        NullChecks.checkNotNull(current1);
                        ((FragmentMyorderBinding) current1).ordersRecycler.setAdapter(adapter);
                    } else {
                        Binding current1 = MyOrderFragment.this.binding;
                        NullChecks.checkNotNull(current1);
                        View message = ((FragmentMyorderBinding) current1).messageOrders;
                        NullChecks.checkExpression(message, "binding.messageOrders");
                        message.setVisibility(0);
                    }
                } else if (result instanceof NetworkResults.Error) {
                    Binding current1 = MyOrderFragment.this.binding;
                    NullChecks.checkNotNull(current1);
                    View message = ((FragmentMyorderBinding) current1).messageOrders;
                    NullChecks.checkExpression(message, "binding.messageOrders");
                    message.setVisibility(0);
                    ((NetworkResults.Error) result).getException().printStackTrace();
                }
                return UnitResult.INSTANCE;
            }

            /**
             * Arity 1 matches the single argument taken by invoke.
             */
            public OrdersResultHandler() {
                super(1);
            }
        }
        OrdersResultHandler handler = new OrdersResultHandler();
        // With the fragment as lifecycle owner, the observer stays registered until the fragment
        // itself is destroyed, not merely its view.
        orders.observe(this, new ObserverBridge(handler));
    }

    // Forwards live data changes to a function; equal to any bridge around the same function
    public static final class ObserverBridge implements Observer, FunctionHolder {
        public final UnaryFunction function;

        @Override
        public final boolean equals(Object o) {
            // Equality rests only on the wrapped function, so two bridges around one handler are
            // equal. hashCode uses that same function to stay consistent with equals.
            return o instanceof Observer && o instanceof FunctionHolder
                    ? NullChecks.areEqual(function, ((FunctionHolder) o).getFunction()) : false;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }

        public ObserverBridge(UnaryFunction function) {
            this.function = function;
        }

        @Override
        public final FunctionType<?> getFunction() {
            return function;
        }

        @Override
        public final void onChanged(Object o) {
            // The function's return value is discarded. An observer has nothing to return.
            function.invoke(o);
        }
    }

    // Supplies the fragment itself as the owner of the view model
    public static final class OwnerProducer extends ArityFunction implements NullaryFunction {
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
     * Returns the store of whatever the owner producer yields. That object must be a
     * ViewModelStoreOwner, or the cast throws ClassCastException.
     */
    public static final class StoreProducer extends ArityFunction implements NullaryFunction {
        public final NullaryFunction ownerProducer;

        public StoreProducer(NullaryFunction ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            NullChecks.checkExpression(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    // Uses the owner's default factory, falling back to the fragment's
    public static final class FactoryProducer extends ArityFunction implements NullaryFunction {
        public final NullaryFunction ownerProducer;
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            Object owner = ownerProducer.invoke();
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
            // The fragment's factory is used when the owner has no default factory or returns
            // null. Since the owner is this fragment, both paths yield the same factory.
            if (factory == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            NullChecks.checkExpression(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        }

        public FactoryProducer(NullaryFunction ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }
}
