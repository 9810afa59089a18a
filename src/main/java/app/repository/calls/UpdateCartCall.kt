/*
 * Updates a product's quantity in a cart through the API's updateCart endpoint, sending language,
 * user, product, quantity and token as form parts. invoke switches to AppDispatchers.io and picks
 * a service from userId. It returns NetworkResults.Success with the MessageModel reply, or
 * NetworkResults.Error with any exception.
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
 * Same field set and order as AddToCartCall, in both the parameters and the request. These are all
 * Strings, so a swapped call site still compiles.
 */
object UpdateCartCall {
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
            // The token goes out as one more form field beside the others, not as a header.
            val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // Same rule as AddToCartCall: only a userId of exactly "0" routes through
            // guestApiService(), while "7" or " 0" uses apiService().
            val  apiService: ApiService = if (userId == "0") {
                ApiClient.client.guestApiService()
            } else {
                ApiClient.client.apiService()
            }
            val result =  apiService.updateCart(
                lang = languagePart,
                user_id = userIdPart,
                productId = productIdPart,
                quantity = quantityPart,
                token = tokenPart
            )
            NetworkResults.Success(result)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
