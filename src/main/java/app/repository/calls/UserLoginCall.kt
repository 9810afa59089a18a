package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.LoginModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps a login request sending credentials with the device id, push token and platform string.
 */
class UserLoginCall(
    private val username:String,
    private val password:String,
    private val deviceId:String,
    private val fcmToken:String,
    private val platform:String
) {
    suspend operator fun invoke(): NetworkResults<LoginModel> {

        val usernameRequestBody = username.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The password is sent as a plain text part; it is not transformed here.
        val passwordRequestBody = password.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val deviceIdRequestBody = deviceId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val fcmTokenRequestBody = fcmToken.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val platformRequestBody = platform.toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return try {
            // Only this call is inside the try, so any failure it raises comes back as
            // NetworkResults.Error.
            NetworkResults.Success(ApiClient.client.apiService().userLogin(
                usernameRequestBody,passwordRequestBody,deviceIdRequestBody,fcmTokenRequestBody,platformRequestBody))
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }

    }
}
