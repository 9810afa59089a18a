/*
 * Manages the user's favourite products. Add, remove and list requests each run in viewModelScope
 * and publish their NetworkResults to a separate MutableLiveData. Language and user id come
 * straight from the PARADISE_KEY shared preferences when the ViewModel is created. addFavourite
 * and addToFavourites are aliases of addToFavourite, and removeFromFavourites is an alias of
 * removeFavourite.
 */
package com.telrario.paradise.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrario.paradise.models.FavouriteMessageModel
import com.telrario.paradise.models.FavouriteModel
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import kotlinx.coroutines.launch
import app.repository.calls.ApiRepository

class FavouriteViewModel(application: Application): AndroidViewModel(application) {
    /**
     * getString returns "en" when the "lang" key is absent, and "0" when "uid" is absent, so a
     * missing entry yields the default value.
     */
    val language: String = application.applicationContext?.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)?.getString("lang", "en")!!
    val userId: String = application.applicationContext?.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)?.getString("uid", "0")!!


    val favouriteResult = MutableLiveData<NetworkResults<FavouriteMessageModel>>()
    val removeFavouriteResult = MutableLiveData<NetworkResults<MessageModel>>()
    val favouriteListResult = MutableLiveData<NetworkResults<FavouriteModel>>()

    fun addToFavourite(productId:String){
        viewModelScope.launch {
            favouriteResult.value=ApiRepository.AddToFavouriteCall(language,userId,productId)
        }
    }
    fun addFavourite(productId: String) = addToFavourite(productId)

    fun addToFavourites(productId: String) = addToFavourite(productId)

    fun removeFromFavourites(productId: String) = removeFavourite(productId)

    fun removeFavourite(productId: String){
        viewModelScope.launch {
            removeFavouriteResult.value=ApiRepository.RemoveFavouriteCall(language,userId,productId)
        }
    }
    /**
     * Adding or removing a favourite does not refresh favouriteListResult, so callers must call
     * this again to see the updated list.
     */
    fun retrieveFavourite(){
        viewModelScope.launch {
            favouriteListResult.value=ApiRepository.FavouriteCall(language,userId)
        }
    }
}
