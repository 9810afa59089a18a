/*
 * Loads the user's saved locations. retrieveUserLocations, also reachable as loadAddresses,
 * fetches them in viewModelScope and publishes the NetworkResults to userLocationsLiveData.
 * Language and user id are read from the PARADISE_KEY preferences once at construction, defaulting
 * to "en" and "0".
 */
package com.telrario.paradise.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.UserLocationsModel
import kotlinx.coroutines.launch
import app.repository.calls.ApiRepository

class LocationsViewModel(application: Application) : AndroidViewModel(application) {

    val language: String = application.applicationContext
        ?.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)?.getString("lang", "en")!!
    val userId: String = application.applicationContext
        ?.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)?.getString("uid", "0")!!

    val messageResult = MutableLiveData<NetworkResults<MessageModel>>()
    val locationUpdateResult = MutableLiveData<NetworkResults<MessageModel>>()
    val locationDeleteResult = MutableLiveData<NetworkResults<MessageModel>>()
    val userLocationsLiveData = MutableLiveData<NetworkResults<UserLocationsModel>>()

    /**
     * Each call issues a new request. The LiveData keeps the most recent result, so observers
     * attached later still receive it.
     */
    fun retrieveUserLocations() {
        viewModelScope.launch {
            userLocationsLiveData.value =
                ApiRepository.UserLocationsCall(language,userId)
        }
    }

    fun loadAddresses() = retrieveUserLocations()
}
