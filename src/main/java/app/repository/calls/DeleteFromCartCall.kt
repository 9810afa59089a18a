/*
 * Removes one product from a user's cart by sending four text form parts. The user id decides
 * which of two services receives the request. The response is returned as Success, and any
 * exception thrown on the way is returned as Error.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DeleteFromCartCall(
    private val language: String,
    private val userId: String,
    private val productId: String,
    private val token: String
) {
    suspend operator fun invoke(): NetworkResults<MessageModel> {
        return try {
            val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val productIdPart = productId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            
            // Flag "0" is sent through the alternate service
            val response = if (userId == "0")
                // Only the exact string "0" selects guestApiService, so values such as "00" or "
                // 0" go to apiService. Both branches send the same four parts in the same order.
                ApiClient.client.guestApiService()
                    .deleteFromCart(languagePart, userIdPart, productIdPart, tokenPart)
                else
                    ApiClient.client.apiService()
                    .deleteFromCart(languagePart, userIdPart, productIdPart, tokenPart)
            // Both services' results end up here, so callers cannot tell from the result which
            // service handled the request.
            NetworkResults.Success(response)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
