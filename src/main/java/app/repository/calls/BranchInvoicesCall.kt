/*
 * Fetches a user's branch invoices by sending language and userId as text parts to apiService. The
 * response or failure is logged, and the result is wrapped as NetworkResults.Success, or as
 * NetworkResults.Error for any caught exception.
 */
package app.repository.calls

import android.util.Log
import app.api.ApiClient
import com.telrario.paradise.models.BranchInvoicesModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class BranchInvoicesCall(
    private val language: String,
    private val userId: String,
) {
    suspend fun execute(): NetworkResults<BranchInvoicesModel> {
        val languagePart = language.toRequestBody(multipartType())
        val userIdPart = userId.toRequestBody(multipartType())
        return try {
            val response = ApiClient.client.apiService().getBranchInvoices(languagePart, userIdPart)
            // Logs the whole response at error level under the "*****" tag, for successful calls
            // as well as failed ones.
            Log.e("*****", response.toString())
            NetworkResults.Success(response)
        } catch (e: Exception) {
            Log.e("*****", e.toString())
            NetworkResults.Error(e)
        }
    }
    /**
     * Returns null only if parsing throws, and toRequestBody then builds a body with no content
     * type.
     */
    private fun multipartType() = try {
        "multipart/form-data".toMediaType()
    } catch (ignored: IllegalArgumentException) {
        null
    }
}
