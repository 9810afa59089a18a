/*
 * Serves the branch screen. Language, user id and access token are read from SessionPrefs once,
 * when the ViewModel is built. The branch list loads lazily through a liveData builder, and branch
 * updates are handed to branchUpdateCoroutine inside viewModelScope.
 */
package com.telrario.paradise.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.paradise.coroutines.branchUpdateCoroutine
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.UpdateUserBranchModel
import kotlinx.coroutines.launch
import prefs.SessionPrefs
import app.repository.calls.ApiRepository

class BranchViewModel(application: Application) : AndroidViewModel(application) {

    val language: String = SessionPrefs.language(application.applicationContext)

    val userId: String = SessionPrefs.userId(application.applicationContext)
    val accessToken: String = SessionPrefs.accessToken(application.applicationContext)


    val updateBranchResult = MutableLiveData<NetworkResults<UpdateUserBranchModel>>()

    /**
     * Each call starts its own coroutine, so repeated calls run side by side; all of them are
     * cancelled when the ViewModel is cleared.
     */
    fun updateBranch(branchId: String) {
        viewModelScope.launch { branchUpdateCoroutine(branchId) }
    }


    /**
     * The builder block runs only once this LiveData has an active observer, and the emitted value
     * is kept. So the branch list is requested once per ViewModel, unless the block is cancelled
     * before it emits.
     */
    val branchesLiveData = liveData {
        val retrievedOrders = ApiRepository.BranchesCall(
            language
        )
        emit(retrievedOrders)
    }


}
