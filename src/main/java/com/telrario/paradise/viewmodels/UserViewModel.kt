/*
 * Drives the account flows: sending and checking OTP codes, login and sign-up. OTP results land in
 * resendOtpLiveData and messageLiveData. These are also exposed as loginValidation and
 * otpValidation, and both names refer to the same objects. Language and the device's ANDROID_ID
 * are read once, at construction.
 */
package com.telrario.paradise.viewmodels

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrario.paradise.models.LoginModel
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.RegisterModel
import app.paradise.coroutines.userLoginJob
import app.paradise.coroutines.userSignUpJob
import java.io.File
import kotlinx.coroutines.launch
import app.repository.calls.ApiRepository

/**
 * Contains the different operations that can be performed on a user account like login,register and so
 **/
class UserViewModel(application: Application) : AndroidViewModel(application) {

    val language = application.applicationContext?.getSharedPreferences ("PARADISE_KEY", Context.MODE_PRIVATE)?.getString("lang", "en")!!

    /**
     * This is the system ANDROID_ID. loginUser and userSignUp do not send it, because each takes
     * its own deviceId argument.
     */
    val deviceId: String =
        Settings.Secure.getString(application.applicationContext?.contentResolver, Settings.Secure.ANDROID_ID)

    private val repository = ApiRepository

    val loginLiveData:MutableLiveData<NetworkResults<LoginModel>> =
        MutableLiveData<NetworkResults<LoginModel>>()
    val registerLiveData: MutableLiveData<NetworkResults<RegisterModel>> =
        MutableLiveData<NetworkResults<RegisterModel>>()
    val messageLiveData =
        MutableLiveData<NetworkResults<MessageModel>>()
    val resendOtpLiveData =
        MutableLiveData<NetworkResults<MessageModel>>()
    val otpVerifyLiveData: MutableLiveData<NetworkResults<MessageModel>> =
        MutableLiveData<NetworkResults<MessageModel>>()
    val passwordLiveData: MutableLiveData<NetworkResults<MessageModel>> =
        MutableLiveData<NetworkResults<MessageModel>>()
    fun resendOtpCode(phone:String){
        viewModelScope.launch {
            // The result replaces the previous one, and loginValidation observers see it too.
            resendOtpLiveData.value=app.repository.calls.ResendOtpCall(language,phone)
        }
    }
    /**
     * Sends the user id and code to be checked, and verifyOtp is the same call under another name.
     */
    fun sendOtpCode(userId:String,otpCode:String){
        viewModelScope.launch {
            messageLiveData.value=app.repository.calls.SendOtpCodeCall(language,userId,otpCode)
        }
    }

    /** The login OTP's "send again", answered in loginValidation. */
    fun login(phone: String) = resendOtpCode(phone)
    @JvmField val loginValidation = resendOtpLiveData

    fun verifyOtp(userId: String, otp: String) = sendOtpCode(userId, otp)
    @JvmField val otpValidation = messageLiveData

    /**
     * This is a suspend function and is not launched in viewModelScope. The caller's coroutine
     * scope decides when it is cancelled, and the caller gets userLoginJob's return value.
     */
    suspend fun loginUser(email: String, password: String, deviceId: String, playerId: String) =
        userLoginJob(email, password, deviceId, playerId)

    fun userSignUp(email: String, password: String, rePassword: String, deviceId: String, phone: String,
                   name: String, image: File?, birthDate: String, provider: String, providerStatus: String) {
        viewModelScope.launch {
            // The deviceId parameter shadows the property, so the caller's value is the one sent
            // here.
            userSignUpJob(email, password, rePassword, deviceId, phone, name, image, birthDate, provider, providerStatus)
        }
    }
}
