/*
 * Deletes a saved user location by its id. It builds two text form parts, calls the service once,
 * and returns Success with the response or Error with any exception thrown while building the
 * parts or making the call.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DeleteUserLocationCall(
    private val language: String,
    private val locationId: String
) {
    suspend operator fun invoke(): NetworkResults<MessageModel> {
        return try {
            val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val locationIdPart = locationId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            
            // Both values are sent as text form parts, passed in language, locationId order.
            val response = ApiClient.client.apiService()
                .deleteUserLocation(languagePart, locationIdPart)
            // No user id or token is sent, so the location id alone identifies what is removed.
            NetworkResults.Success(response)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
