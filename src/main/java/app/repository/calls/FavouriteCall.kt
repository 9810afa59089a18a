package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.FavouriteModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Fetches favourites with two text fields, always through the user service.
 */
class FavouriteCall(
    private val formPart1: String,
    private val formPart2: String,
) {
    suspend fun execute(): NetworkResults<FavouriteModel> {
        val p1 = formPart1.toRequestBody(multipartType())
        val p2 = formPart2.toRequestBody(multipartType())
        return try {
            // There is no guest branch here, unlike CartCall and CategoriesCall.
            val response = ApiClient.client.apiService().getFavourite(p1, p2)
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
