package app.repository.calls

import android.util.Log
import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.UserCartModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Requests the cart with five text fields; userId selects the guest or user service.
 */
class CartCall(
    private val language: String,
    private val userId: String,
    private val token: String,
    private val receiptStatus: String,
    private val locationId: String
) {
    suspend fun execute(): NetworkResults<UserCartModel> {
        val languagePart = language.toRequestBody(multipartType())
        val userIdPart = userId.toRequestBody(multipartType())
        val tokenPart = token.toRequestBody(multipartType())
        val receiptStatusPart = receiptStatus.toRequestBody(multipartType())
        val locationIdPart = locationId.toRequestBody(multipartType())
        // All five parts are sent unchanged to both services, so the guest request also carries
        // userId.
        return try {
            // A userId of exactly "0" uses the guest service; any other value, even an empty
            // one, uses the user service.
            val response = if (userId == "0") {
                ApiClient.client.guestApiService()
                    .getCart(languagePart, userIdPart, tokenPart, receiptStatusPart, locationIdPart)
            } else {
                ApiClient.client.apiService()
                    .getCart(languagePart, userIdPart, tokenPart, receiptStatusPart, locationIdPart)
            }
            // Logs the full cart response at error level.
            Log.e("***", response.toString())
            NetworkResults.Success(response)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
    private fun multipartType() = try {
        "multipart/form-data".toMediaType()
    } catch (ignored: IllegalArgumentException) {
        null
    }
}
