/*
 * Adds a product to a cart through the API's addToCart endpoint, sending five form parts. invoke
 * runs on AppDispatchers.io, builds the parts and picks a service by userId. It turns the reply
 * into NetworkResults.Success, or any thrown exception into NetworkResults.Error, so callers never
 * see the exception itself.
 */
package app.repository.calls

import app.api.ApiClient
import app.api.ApiService
import app.api.AppDispatchers
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds one multipart part per field. All values, including productId and quantity, go out as raw
 * strings with no parsing or range check.
 */
object AddToCartCall {
    suspend operator fun invoke(
        language: String,
        userId: String,
        productId: String,
        quantity: String,
        token: String
    ): NetworkResults<MessageModel> = withContext(context = AppDispatchers.io) {
        return@withContext try {
            val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val productIdPart = productId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val quantityPart = quantity.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())
           // Only the exact string "0" selects guestApiService(); any other userId, including ""
           // or "00", goes through apiService(). Both return ApiService, so the same addToCart
           // call follows either way.
           val  apiService: ApiService = if (userId == "0") {
                ApiClient.client.guestApiService()
            } else {
                ApiClient.client.apiService()
            }
            val result = apiService.addToCart(
                lang = languagePart,
                user_id = userIdPart,
                productId = productIdPart,
                quantity = quantityPart,
                token = tokenPart
            )
            // Success wraps the server's reply without looking at its contents.
            NetworkResults.Success(result)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
