/*
 * Loads categories for a language from either the guest service or the user service. The reply is
 * returned as NetworkResults.Success, or the caught exception as NetworkResults.Error, and neither
 * is logged.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.CategoriesModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetches categories; userId only picks the service and is never sent.
 */
class CategoriesCall(
    private val language: String,
    private val userId: String,
) {
    suspend fun execute(): NetworkResults<CategoriesModel> {
        // Only language becomes a request part.
        val languagePart = language.toRequestBody(multipartType())
        return try {
            // Only the exact string "0" routes to guestApiService. An empty or any other userId
            // goes to apiService; for example, userId "00" uses apiService.
            val response = if (userId == "0") {
                ApiClient.client.guestApiService().getCategories(languagePart)
            } else {
                ApiClient.client.apiService().getCategories(languagePart)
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
