/*
 * Drives the cart screen. Each action launches a coroutine in viewModelScope that calls
 * ApiRepository and writes the returned NetworkResults into its own MutableLiveData for the UI to
 * observe. Invoices load lazily through a liveData builder instead. Language, user id and token
 * are read from SessionPrefs once at construction, so later preference changes are not seen by
 * this instance. getCart and setLocation both delegate to retrieveCart and so share
 * retrieveCartResult.
 */
package com.telrario.paradise.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telrario.paradise.models.BranchInvoicesModel
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.PromoCodeModel
import com.telrario.paradise.models.UserCartModel
import kotlinx.coroutines.launch
import prefs.SessionPrefs
import app.repository.calls.ApiRepository

class CartViewModel(application: Application) : AndroidViewModel(application) {

    val language: String = SessionPrefs.language(application.applicationContext)

    val userId: String = SessionPrefs.userId(application.applicationContext)
    private val cartId: String = SessionPrefs.userId(application.applicationContext)
    val accessToken: String = SessionPrefs.accessToken(application.applicationContext)


    /**
     * Each holder is set with value rather than postValue, which works because viewModelScope
     * dispatches on the main thread.
     */
    val addToCartResult = MutableLiveData<NetworkResults<MessageModel>>()
    val clearCartResult = MutableLiveData<NetworkResults<MessageModel>>()
    val removeItemResult = MutableLiveData<NetworkResults<MessageModel>>()
    val checkoutResult = MutableLiveData<NetworkResults<MessageModel>>()
    val retrieveCartResult = MutableLiveData<NetworkResults<UserCartModel>>()
    val promoCodeResult = MutableLiveData<NetworkResults<PromoCodeModel>>()
    val messageResult = MutableLiveData<NetworkResults<MessageModel>>()
    val invoicesResult = MutableLiveData<NetworkResults<BranchInvoicesModel>>()



    fun addToCart(productId: String, quantity: String) {
        // Repeated calls run concurrently, and addToCartResult ends up holding whichever response
        // arrives last.
        viewModelScope.launch {
            addToCartResult.value = ApiRepository.AddToCartCall(
                language,
                userId,
                productId,
                quantity,
                accessToken
            )
        }
    }

    fun cartCheckout(locationId:String,paymentStatus: String,receiptStatus: String,promoCode: String) {
        viewModelScope.launch {
            checkoutResult.value = ApiRepository.CartCheckoutCall(
                language,
                userId,
                locationId,
                paymentStatus,
                receiptStatus,
                promoCode
            )
        }
    }

    /**
     * Also reached through getCart and setLocation. For example, setLocation with a new locationId
     * requests the whole cart again and replaces retrieveCartResult.
     */
    fun retrieveCart(deliveryFlag: String,locationId: String) {
        viewModelScope.launch {
            retrieveCartResult.value = ApiRepository.CartCall(
                language,
                userId,
                accessToken,
                deliveryFlag,
                locationId
            )
        }
    }



    fun getCart(deliveryFlag: String, locationId: String) = retrieveCart(deliveryFlag, locationId)

    fun setLocation(deliveryFlag: String, locationId: String) = retrieveCart(deliveryFlag, locationId)

    /**
     * Runs when first observed and keeps its emitted result, so invoices are fetched once per
     * ViewModel unless the block is cancelled before emitting.
     */
    val invoicesLiveData = liveData {
        val retrievedInvoices = ApiRepository.GetInvoicesCoroutine(
            language,userId
        )
        emit(retrievedInvoices)
    }


}
