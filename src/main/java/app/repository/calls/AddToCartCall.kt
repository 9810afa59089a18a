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
 * Builds one multipart part per field. All values, including price and quantity, go out as raw
 * strings with no parsing or range check.
 */
object AddToCartCall {
    suspend operator fun invoke(
        product_id: String,
        userId: String,
        price: String,
        quantity: String,
        attribute: String
    ): NetworkResults<MessageModel> = withContext(context = AppDispatchers.io) {
        return@withContext try {
            val productIdPart = product_id.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val pricePart = price.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val quantityPart = quantity.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val attributePart = attribute.toRequestBody("multipart/form-data".toMediaTypeOrNull())
           // A userId of exactly "0" marks a guest and picks guestApiService. Any other value,
           // even an empty string, uses the authenticated service. The same string is still sent
           // as user_id in both cases.
           val  apiService: ApiService = if (userId == "0") {
                ApiClient.client.guestApiService()
            } else {
                ApiClient.client.apiService()
            }
            val result = apiService.addToCart(
                product_id = productIdPart,
                user_id = userIdPart,
                price = pricePart,
                quantity = quantityPart,
                attribute = attributePart
            )
            // Only reached if addToCart returned without throwing. Any Exception, including one
            // from building the client, lands in the catch as NetworkResults.Error.
            NetworkResults.Success(result)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
