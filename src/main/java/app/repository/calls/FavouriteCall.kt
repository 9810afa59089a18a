/*
 * Fetches a user's favourites from apiService, sending language and userId as text parts. It never
 * switches to the guest service, even for userId "0".
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.FavouriteModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class FavouriteCall(
    private val language: String,
    private val userId: String,
) {
    suspend fun execute(): NetworkResults<FavouriteModel> {
        val languagePart = language.toRequestBody(multipartType())
        val userIdPart = userId.toRequestBody(multipartType())
        return try {
            val response = ApiClient.client.apiService().getFavourite(languagePart, userIdPart)
            NetworkResults.Success(response)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
    /**
     * The media type is parsed again for each part; a parse failure yields bodies with no content
     * type instead of an exception.
     */
    private fun multipartType() = try {
        "multipart/form-data".toMediaType()
    } catch (ignored: IllegalArgumentException) {
        null
    }
}
