/*
 * Shows the user's orders from the CartViewModel's invoices LiveData and builds a new adapter on
 * every result. The same invoices list is given to the adapter and to both click handlers, so all
 * three work on one list.
 */
package com.telrario.paradise;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.adapters.InvoiceAdapter;
import app.callbacks.OrderClickHandler;
import app.callbacks.TrackingClickHandler;

import com.telrario.paradise.databinding.ActivityOrdersBinding;
import com.telrario.paradise.models.Invoices;
import com.telrario.paradise.models.InvoicesModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.viewmodels.CartViewModel;

import java.util.List;

import kotlin.jvm.internal.Reflection;

/**
 * "My orders": the user's invoices; a row opens its lines (OrderProductsActivity), its track button
 * the delivery tracking.
 */
public final class OrdersActivity extends LocalizedActivity {
    public ActivityOrdersBinding binding;
    public final ViewModelLazy<CartViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CartViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrdersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showTitle(R.string.my_orders);
        viewModel.getValue().getInvoicesLiveData().observe(this, result -> {
            binding.progressBarOrders.setVisibility(View.GONE);
            // A failed request and a Success whose status is false both fall to the else branch,
            // which shows the message and leaves any earlier adapter in place. For a Success with
            // an empty list, the message shows above an empty recycler. With three invoices, the
            // message is hidden and all three are handed to the adapter.
            if (result instanceof NetworkResults.Success && ((InvoicesModel) ((NetworkResults.Success) result).getData()).getStatus()) {
                List<Invoices> invoices = ((InvoicesModel) ((NetworkResults.Success) result).getData()).getInvoices();
                binding.messageOrders.setVisibility(invoices.isEmpty() ? View.VISIBLE : View.GONE);
                binding.ordersRecycler.setAdapter(new InvoiceAdapter(invoices, new OrderClickHandler(this, invoices),
                        new TrackingClickHandler(invoices, this)));
            } else {
                binding.messageOrders.setVisibility(View.VISIBLE);
            }
        });
    }
}
