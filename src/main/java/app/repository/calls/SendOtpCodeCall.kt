/*
 * Sends a user's OTP code and language to the API's sendOtpCode endpoint as multipart form parts.
 * The call runs on AppDispatchers.io and always returns a NetworkResults: Success with the
 * MessageModel reply, or Error holding the exception.
 */
package app.repository.calls

import app.api.ApiClient
import app.api.AppDispatchers
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps sendOtpCode. The parts are built userId first, but order does not matter since each is
 * passed by name.
 */
object SendOtpCodeCall {
    suspend operator fun invoke(
        language:String,
        userId: String,
        otpCode: String
    ): NetworkResults<MessageModel> = withContext(context = AppDispatchers.io) {
        return@withContext try {
            val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val otpCodePart = otpCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // apiService() is fetched on every call, with no guest branch. An empty otpCode is
            // still sent as an empty part.
            val apiService = ApiClient.client.apiService()
            val result = apiService.sendOtpCode(
                userId = userIdPart,
                otpCode = otpCodePart,
                lang = languagePart
            )
            // Success wraps the reply as given.
            NetworkResults.Success(result)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
