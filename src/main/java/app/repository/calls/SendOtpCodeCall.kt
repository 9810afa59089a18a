package app.repository.calls

import app.api.ApiClient
import app.api.AppDispatchers
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps sendOtpCode. The parts are built phone first, but order does not matter since each is
 * passed by name.
 */
object SendOtpCodeCall {
    suspend operator fun invoke(
        email:String,
        phone: String,
        user_id: String
    ): NetworkResults<MessageModel> = withContext(context = AppDispatchers.io) {
        // Any thrown Exception is folded into NetworkResults.Error, so the caller has to check the
        // result type to tell success from failure.
        return@withContext try {
            val phonePart = phone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val userIdPart = user_id.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val emailPart = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val apiService = ApiClient.client.apiService()
            val result = apiService.sendOtpCode(
                phone = phonePart,
                user_id = userIdPart,
                email = emailPart
            )
            NetworkResults.Success(result)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
