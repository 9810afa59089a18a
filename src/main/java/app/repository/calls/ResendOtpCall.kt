/*
 * Asks the user service, on the AppDispatchers.io context, to send the OTP code again to a phone
 * number, with language and phone sent as multipart/form-data parts.
 */
package app.repository.calls

import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import app.api.ApiClient
import app.api.AppDispatchers

suspend fun ResendOtpCall(
    language:String,
    phone:String
):NetworkResults<MessageModel> = withContext(AppDispatchers.io) {

    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val phonePart = phone.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    try {

        val results = ApiClient.client.apiService()
            .resendOtpCode(lang = languagePart, phone = phonePart)

        NetworkResults.Success(results)
    } catch (exception: Exception) {
        // The failure is returned rather than thrown, so callers branch on the result type instead
        // of catching.
        NetworkResults.Error(exception)
    }
}
