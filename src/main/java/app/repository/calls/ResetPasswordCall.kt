/*
 * Submits a password reset for an email, with the OTP code and the new password twice, to the
 * API's resetPassword endpoint. invoke runs on AppDispatchers.io and builds five form parts. It
 * maps the reply to NetworkResults.Success, or any exception to NetworkResults.Error.
 */
package app.repository.calls

import app.api.ApiClient
import app.api.AppDispatchers
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object ResetPasswordCall {
    suspend operator fun invoke(
        language: String,
        email: String,
        otpCode: String,
        password: String,
        passwordConfirmation:String
    ): NetworkResults<MessageModel> = withContext(context = AppDispatchers.io) {
        return@withContext try {
            val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val emailPart = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val otpCodePart = otpCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // password and passwordConfirmation are sent as separate parts and are not compared
            // here, so a mismatch reaches the server as is.
            val passwordPart = password.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val passwordConfirmationPart = passwordConfirmation.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            val apiService = ApiClient.client.apiService()
            val result = apiService.resetPassword(
                lang = languagePart,
                email = emailPart,
                otpCode = otpCodePart,
                password = passwordPart,
                passwordConfirmation = passwordConfirmationPart
            )
            // The catch also covers errors from building the parts, so no exception leaves invoke.
            NetworkResults.Success(result)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
