/*
 * Loads product data for the shop screens and publishes each answer in its own LiveData, so a view
 * observes a field and then calls the matching method. Language, user id and access token are read
 * from SessionPrefs once, when the view model is built, and every request reuses them. Each method
 * starts a coroutine in viewModelScope. That scope runs on the main thread, so a plain value
 * assignment is allowed, and it cancels the request when the view model is cleared.
 */
package com.telrario.paradise.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrario.paradise.models.CategoriesModel
import com.telrario.paradise.models.CategoryProductModel
import com.telrario.paradise.models.HomeScreenSlider
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProductSearchModel
import com.telrario.paradise.models.ProductsModel
import kotlinx.coroutines.launch
import app.paradise.coroutines.productsHomeSliderCoroutine
import prefs.SessionPrefs
import app.repository.calls.ApiRepository

class ProductsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * These are plain vals, so this instance never sees a later login or language change; only a
     * new view model reads them again.
     */
    val language = SessionPrefs.language(application.applicationContext)
    val userId = SessionPrefs.userId(application.applicationContext)
    val token = SessionPrefs.accessToken(application.applicationContext)


    val searchResults: MutableLiveData<NetworkResults<ProductSearchModel>> =
        MutableLiveData<NetworkResults<ProductSearchModel>>()

    val productsResults: MutableLiveData<NetworkResults<ProductsModel>> =
        MutableLiveData<NetworkResults<ProductsModel>>()

    /**
     * The related products of the product on show (relatedProductsJob).
     */
    val productsLiveData = MutableLiveData<NetworkResults<ProductsModel>>()

    val categoriesLiveData   : MutableLiveData<NetworkResults<CategoriesModel>> =
        MutableLiveData<NetworkResults<CategoriesModel>>()

    val categoryProductsLiveData =
        MutableLiveData<NetworkResults<CategoryProductModel>>()

    val onSaleLiveData =
        MutableLiveData<NetworkResults<ProductsModel>>()

    fun retrieveOnSaleProducts(){
        viewModelScope.launch {
            // Overwrites any earlier result, so observers only see the latest one.
            onSaleLiveData.value = ApiRepository.GetProductsOnSaleCoroutine(language,userId,token)
        }
    }

    fun retrieveProductCategories(){
        viewModelScope.launch {
            categoryProductsLiveData.value = ApiRepository.GetProductsCategoriesCoroutine(language,userId,token)
        }
    }


    fun searchProducts(searchTerm: String) {
        viewModelScope.launch {
            // The search term is sent as given, so an empty term still makes a call.
            searchResults.value = ApiRepository.ProductSearchCall(language, userId, searchTerm,token)
        }
    }

    val sliderLiveData =
        MutableLiveData<NetworkResults<HomeScreenSlider>>()

    fun retrieveHomeSlider() {
        // Running it in viewModelScope ties the slider request to this view model's lifetime.
        viewModelScope.launch { productsHomeSliderCoroutine() }
    }

    /** Reloads what the home and deals screens show. */
    fun refresh() {
        // Both requests launch at once and may finish in either order, and each one updates only
        // its own LiveData.
        retrieveProductCategories()
        retrieveOnSaleProducts()
    }

}
