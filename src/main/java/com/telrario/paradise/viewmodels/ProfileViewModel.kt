/*
 * Backs the profile screen. The user's language and id come from the PARADISE_KEY preferences,
 * user info is fetched lazily through a liveData builder, and profile edits run in viewModelScope.
 */
package com.telrario.paradise.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.paradise.coroutines.editUserProfileJob
import kotlinx.coroutines.launch
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import app.repository.calls.ApiRepository

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Falls back to "en" when no language was saved, and is read only once, at construction.
     */
    val language = application.applicationContext?.getSharedPreferences ("PARADISE_KEY", Context.MODE_PRIVATE)?.getString("lang", "en")!!
    val userId = application.applicationContext?.
    getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)?.getString(
        "uid", "0")!!
    private val repository = ApiRepository

    val userInfoLiveData =
        MutableLiveData<NetworkResults<MessageModel>>()

    /**
     * The request starts when this LiveData first has an active observer. After it finishes, later
     * observers get the emitted value without a new call.
     */
    val userInfoDeferred = liveData {
        emit(app.repository.calls.UserInfoCall(language,userId))
    }

    fun editUserProfile(password: String, passwordConfirmation: String, phone: String, name: String,
                        birthDate: String?, gender: String?, email: String) {
        viewModelScope.launch {
            editUserProfileJob(password, passwordConfirmation, phone, name, birthDate, gender, email)
        }
    }
}
