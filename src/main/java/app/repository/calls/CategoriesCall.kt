package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.CategoriesModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetches categories; formPart2 only picks the service and is never sent.
 */
class CategoriesCall(
    private val formPart1: String,
    private val formPart2: String,
) {
    suspend fun execute(): NetworkResults<CategoriesModel> {
        // Only formPart1 becomes a request part.
        val p1 = formPart1.toRequestBody(multipartType())
        return try {
            // Exactly "0" selects the guest service, and every other value selects the user
            // service.
            val response = if (formPart2 == "0") {
                ApiClient.client.guestApiService().getCategories(p1)
            } else {
                ApiClient.client.apiService().getCategories(p1)
            }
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
