/*
 * Fetches branch data for one language. The language string becomes the only text part, and the
 * apiService reply or any caught exception comes back as NetworkResults.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.BranchesModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class BranchesCall(
    private val language: String,
) {
    suspend fun execute(): NetworkResults<BranchesModel> {
        // The part is built before the try, so the catch covers only the network call and the
        // parsing of its reply.
        val languagePart = language.toRequestBody(multipartType())
        return try {
            val response = ApiClient.client.apiService().getBranches(languagePart)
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
