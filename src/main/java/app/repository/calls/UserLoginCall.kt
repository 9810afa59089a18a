/*
 * Logs a user in by posting the credentials and device details to userLogin on the shared
 * ApiClient service, with each string sent as a multipart/form-data body. The parts go in
 * constructor order. The reply is returned in NetworkResults.Success, and any Exception is
 * returned as NetworkResults.Error.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.LoginModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps a login request sending credentials with the device id and push player id.
 */
class UserLoginCall(
    private val language:String,
    private val email:String,
    private val password:String,
    private val deviceId:String,
    private val playerId:String
) {
    suspend operator fun invoke(): NetworkResults<LoginModel> {

        // An empty email or password is not rejected here. It is sent as a zero-length part.
        val languageRequestBody = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val emailRequestBody = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val passwordRequestBody = password.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val deviceIdRequestBody = deviceId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val playerIdRequestBody = playerId.toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return try {
            NetworkResults.Success(ApiClient.client.apiService().userLogin(
                languageRequestBody,emailRequestBody,passwordRequestBody,deviceIdRequestBody,playerIdRequestBody))
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }

    }
}
