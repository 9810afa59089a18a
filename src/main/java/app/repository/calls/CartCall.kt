package app.repository.calls

import android.util.Log
import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.UserCartModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Requests the cart with five text fields; formPart2 selects the guest or user service.
 */
class CartCall(
    private val formPart1: String,
    private val formPart2: String,
    private val formPart3: String,
    private val formPart4: String,
    private val formPart5: String
) {
    suspend fun execute(): NetworkResults<UserCartModel> {
        val p1 = formPart1.toRequestBody(multipartType())
        val p2 = formPart2.toRequestBody(multipartType())
        val p3 = formPart3.toRequestBody(multipartType())
        val p4 = formPart4.toRequestBody(multipartType())
        val p5 = formPart5.toRequestBody(multipartType())
        // All five parts are sent unchanged to both services, so the guest request also carries
        // formPart2.
        return try {
            // A formPart2 of exactly "0" uses the guest service; any other value, even an empty
            // one, uses the user service.
            val response = if (formPart2 == "0") {
                ApiClient.client.guestApiService()
                    .getCart(p1, p2, p3, p4, p5)
            } else {
                ApiClient.client.apiService()
                    .getCart(p1, p2, p3, p4, p5)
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
