/*
 * Shows the user's cart and runs checkout from it. Each server answer arrives on a CartViewModel
 * LiveData observed with the view's lifecycle: the cart answer fills the list and the sums, while
 * promo, checkout and message answers show a toast and then call refreshListener again or change
 * the total. receiptMethod, locationId, promoCode and deliveryFees are the state shared between
 * these observers and the click listeners, and checkout sends them as they stand. The first load
 * is triggered only after every observer is registered.
 */
package com.telrario.paradise.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.adapters.CartAdapter
import app.callbacks.CallbackAdapter
import app.callbacks.CallbackDispatcher
import app.checkout2.AppUtils
import app.paradise.coroutines.cartPromoCodeCoroutine
import app.ui.BaseFragment
import app.ui.CartItemListener
import app.ui.PhoneNumberFragment
import com.telrario.paradise.AddressCreationActivity
import com.telrario.paradise.OnlinePaymentActivity
import com.telrario.paradise.R
import com.telrario.paradise.databinding.FragmentCartBinding
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.viewmodels.CartViewModel
import kotlinx.coroutines.launch

/**
 * The cart: its rows, the sums, a promo code, pickup or delivery to a saved address, and checkout
 * in cash or online.
 */
class CartFragment : BaseFragment<FragmentCartBinding>() {

    /**
     * viewModels() scopes the model to this fragment, so its LiveData values outlive a recreated
     * view and replay to the new observers.
     */
    val viewModel: CartViewModel by viewModels()

    /** 1 = pickup, 2 = delivery to locationId ("0" while no address is chosen). */
    @JvmField var receiptMethod = 1
    @JvmField var locationId = "0"
    /**
     * Empty means no code applied; set from the field only when the server accepts a code, cleared
     * when it rejects one, and sent as is by both checkout paths.
     */
    private var promoCode = ""
    /**
     * Kept from the latest cart answer so a later promo answer can add it to its total.
     */
    private var deliveryFees = 0.0
    private val cartAdapter = CartAdapter(CartItemListener(this))
    /**
     * One listener serves both the pull-to-refresh gesture and every direct reload call below, so
     * both take the same path.
     */
    private val refreshListener = CallbackAdapter(this, 0)

    // The chosen address comes back as location_id / location_name to CallbackDispatcher case 3.
    @Suppress("UNCHECKED_CAST")
    private val addressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 3) as ActivityResultCallback<ActivityResult>
    )

    companion object {
        const val defaultTextRes = 0
    }

    /**
     * attachToParent is false because the FragmentManager adds the returned view to the container
     * itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCartBinding =
        FragmentCartBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null copy is captured by every observer and listener below; they are tied to
        // viewLifecycleOwner or to views of this binding, so none outlives the view it points at.
        val binding = binding!!
        binding.cartRecycler.adapter = cartAdapter
        binding.swipeRefresh.setOnRefreshListener(refreshListener)
        viewModel.retrieveCartResult.observe(viewLifecycleOwner) {
            // Any answer, good or bad, ends both the first-load progress bar and a pull-to-refresh
            // spinner.
            binding.progressBarCart.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            when (it) {
                is NetworkResults.Success -> {
                    if (it.data.status) {
                        binding.messageCart.visibility = View.GONE
                        cartAdapter.submitList(it.data.user_cart)
                        val subTotal = it.data.sub_total.toDouble()
                        deliveryFees = it.data.delivery_fees.toDouble()
                        binding.subTotal.text = price(subTotal)
                        binding.deliveryFees.text = price(deliveryFees)
                        // For a sub_total of 12.5 and delivery_fees of 1.5, this shows 12.50 JD,
                        // 1.50 JD and a total of 14.00 JD.
                        showTotal(subTotal + deliveryFees)
                        // A promo code in use is checked again against the new cart.
                        if (promoCode.isNotEmpty()) checkPromoCode(promoCode)
                    } else {
                        // The list keeps its previous rows; only the message text changes.
                        binding.messageCart.text = it.data.msg
                        binding.messageCart.visibility = View.VISIBLE
                    }
                }
                is NetworkResults.Error -> {
                    it.exception.printStackTrace()
                    binding.messageCart.text = getString(R.string.error)
                    binding.messageCart.visibility = View.VISIBLE
                }
            }
        }
        // Row edits, and the phone number added from the dialog, answer with a message.
        viewModel.removeItemResult.observe(viewLifecycleOwner) { onMessageResult(it) }
        viewModel.clearCartResult.observe(viewLifecycleOwner) { onMessageResult(it) }
        viewModel.messageResult.observe(viewLifecycleOwner) { onMessageResult(it) }
        viewModel.promoCodeResult.observe(viewLifecycleOwner) {
            // LiveData hands its last value to an observer registered on a new view, which happens
            // before the fragment is RESUMED; returning here keeps an old answer from repeating
            // its toast.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) return@observe
            hideLoading()
            when (it) {
                is NetworkResults.Success -> {
                    showToast(it.data.msg)
                    // The code kept is whatever the field holds when the answer arrives, trimmed
                    // as when sent. With total_price_tax 10.0 and deliveryFees 1.5, the total
                    // reads 11.50 JD; a rejected code leaves the shown total unchanged.
                    promoCode = if (it.data.status) binding.promoCodeEt.text.toString().trim() else ""
                    // The promo total carries the tax; delivery fees come on top.
                    if (it.data.status) showTotal(it.data.promo_data.total_price_tax + deliveryFees)
                }
                is NetworkResults.Error -> {
                    it.exception.printStackTrace()
                    showToast(getString(R.string.error))
                }
            }
        }
        viewModel.checkoutResult.observe(viewLifecycleOwner) {
            // The same RESUMED guard, which here also keeps a replayed success from navigating
            // home again.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) return@observe
            hideLoading()
            when (it) {
                is NetworkResults.Success -> {
                    showToast(it.data.msg)
                    // A failed checkout whose message contains "phone" in any case, such as "Phone
                    // number required", opens the phone dialog; any other failure only shows the
                    // toast.
                    if (it.data.status) {
                        // Empties the list at once instead of waiting for a reload, then leaves
                        // for the home screen.
                        cartAdapter.submitList(emptyList())
                        findNavController().navigate(R.id.action_cartFragment_to_homeFragment)
                    } else if (it.data.msg.contains("phone", ignoreCase = true)) {
                        // The server wants a phone number first; the dialog adds it.
                        @Suppress("UNCHECKED_CAST")
                        PhoneNumberFragment(it.data.msg, PhoneSubmitHandler(this) as (String) -> Unit)
                            .show(childFragmentManager, "phone_number")
                    }
                }
                is NetworkResults.Error -> {
                    it.exception.printStackTrace()
                    showToast(getString(R.string.error))
                }
            }
        }
        binding.applyPromoBtn.setOnClickListener {
            val code = binding.promoCodeEt.text.toString().trim()
            // A blank or whitespace-only code marks the field with an error and sends nothing.
            if (code.isEmpty()) binding.promoCodeEt.error = getString(R.string.required) else checkPromoCode(code)
        }
        // Set before the group listener is attached, so restoring the delivery choice on a
        // recreated view opens no chooser and triggers no reload.
        binding.deliveryRadio.isChecked = receiptMethod == 2
        // Tapping delivery while locationId is still "0" opens the address chooser, while tapping
        // pickup, or delivery once an address is saved, reloads right away.
        binding.receiptGroup.setOnCheckedChangeListener { _, checkedId ->
            receiptMethod = if (checkedId == R.id.delivery_radio) 2 else 1
            // Delivery needs an address; the chooser's answer reloads the cart with its fees.
            if (receiptMethod == 2 && locationId == "0") chooseAddress() else refreshListener.onRefresh()
        }
        binding.locationText.setOnClickListener {
            // In pickup mode, a tap checks the delivery radio, whose change listener then opens
            // the chooser or reloads as above.
            if (receiptMethod == 2) chooseAddress() else binding.deliveryRadio.isChecked = true
        }
        binding.checkoutBtn.setOnClickListener {
            // Guests are told to sign in and sent to the sign-in screen.
            if (AppUtils.checkGuestLogin(context)) return@setOnClickListener
            // Online payment goes to its own screen with the same values as strings, receiptMethod
            // as "1" or "2"; nothing is cleared here.
            if (binding.onlineRadio.isChecked) {
                val intent = Intent(context, OnlinePaymentActivity::class.java)
                intent.putExtra("location_id", locationId)
                intent.putExtra("receipt_status", receiptMethod.toString())
                intent.putExtra("promo_code", promoCode)
                startActivity(intent)
            } else {
                // Paired with hideLoading in the checkoutResult observer.
                showLoading()
                // Payment status "1" is cash.
                viewModel.cartCheckout(locationId, "1", receiptMethod.toString(), promoCode)
            }
        }
        // Loads on each view creation, after every observer above is in place.
        refreshListener.onRefresh()
    }

    /**
     * Shared by the remove, clear and phone-number answers. It does not check status: any Success
     * shows the server's message and reloads, and an Error shows the generic error without
     * reloading.
     */
    private fun onMessageResult(result: NetworkResults<MessageModel>) {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        hideLoading()
        when (result) {
            is NetworkResults.Success -> {
                showToast(result.data.msg)
                refreshListener.onRefresh()
            }
            is NetworkResults.Error -> {
                result.exception.printStackTrace()
                showToast(getString(R.string.error))
            }
        }
    }

    /**
     * showLoading here is undone by the promoCodeResult observer; the coroutine runs in
     * viewModelScope, so it keeps going if the view is destroyed.
     */
    private fun checkPromoCode(code: String) {
        showLoading()
        viewModel.viewModelScope.launch { viewModel.cartPromoCodeCoroutine(code) }
    }

    /**
     * Uses the launcher created as a property, since registerForActivityResult must run before the
     * fragment is created; the activity's result goes to that launcher's callback.
     */
    private fun chooseAddress() = addressLauncher.launch(Intent(context, AddressCreationActivity::class.java))

    private fun showTotal(value: Double) {
        // The null checks make this do nothing once the view and its binding are gone.
        binding?.totalPrice?.text = price(value)
    }

    /**
     * Two decimals, rounded half up, then the currency suffix: 3.456 gives "3.46 JD". The device's
     * default locale picks the decimal separator.
     */
    private fun price(value: Double) = String.format("%.2f JD", value)
}
