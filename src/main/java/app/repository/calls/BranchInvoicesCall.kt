package app.repository.calls

import android.util.Log
import app.api.ApiClient
import com.telrario.paradise.models.BranchInvoicesModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends two text fields to fetch branch invoices.
 */
class BranchInvoicesCall(
    private val formPart1: String,
    private val formPart2: String,
) {
    suspend fun execute(): NetworkResults<BranchInvoicesModel> {
        val p1 = formPart1.toRequestBody(multipartType())
        val p2 = formPart2.toRequestBody(multipartType())
        return try {
            val response = ApiClient.client.apiService().getBranchInvoices(p1, p2)
            // Logs the full response at error level on every successful call.
            Log.e("*****", response.toString())
            NetworkResults.Success(response)
        } catch (e: Exception) {
            Log.e("*****", e.toString())
            NetworkResults.Error(e)
        }
    }
    private fun multipartType() = try {
        "multipart/form-data".toMediaType()
    } catch (ignored: IllegalArgumentException) {
        null
    }
}
