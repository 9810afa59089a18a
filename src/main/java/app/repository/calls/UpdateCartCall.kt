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
 * Same field set as AddToCartCall, but quantity comes before price in both the parameters and the
 * request. These are all Strings, so a swapped call site still compiles.
 */
object UpdateCartCall {
    suspend operator fun invoke(
        product_id: String,
        userId: String,
        quantity: String,
        price: String,
        attribute: String
    ): NetworkResults<MessageModel> = withContext(context = AppDispatchers.io) {
        return@withContext try {
            val productIdPart = product_id.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val quantityPart = quantity.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val pricePart = price.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val attributePart = attribute.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // "0" is the guest sentinel, matching AddToCartCall. Change it in both places, or a
            // guest's cart adds and updates will go through different services.
            val  apiService: ApiService = if (userId == "0") {
                ApiClient.client.guestApiService()
            } else {
                ApiClient.client.apiService()
            }
            val result =  apiService.updateCart(
                product_id = productIdPart,
                user_id = userIdPart,
                quantity = quantityPart,
                price = pricePart,
                attribute = attributePart
            )
            // Any Exception from building the parts, choosing the service or updateCart becomes
            // NetworkResults.Error instead of propagating.
            NetworkResults.Success(result)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
