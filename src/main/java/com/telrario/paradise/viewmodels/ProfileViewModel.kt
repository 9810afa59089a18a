package com.telrario.paradise.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import app.repository.calls.ApiRepository

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The !! throws if the context or preferences are null; with a default passed to getString, a
     * missing "lang" key gives "en".
     */
    private val language = application.applicationContext?.getSharedPreferences ("PARADISE_KEY", Context.MODE_PRIVATE)?.getString("lang", "en")!!
    private val userId = application.applicationContext?.
    getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)?.getString(
        "uid", "0")!!
    private val repository = ApiRepository

    val userInfoResults =
        MutableLiveData<NetworkResults<MessageModel?>>()

    val userInfoLiveData = liveData {
        // Runs only while observed; the language and user id are those read at construction,
        // defaulting to "en" and "0".
        emit(app.repository.calls.UserInfoCall(language,userId))
    }
}
