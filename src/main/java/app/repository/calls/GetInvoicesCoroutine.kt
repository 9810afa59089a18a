package app.repository.calls

import android.util.Log
import app.api.ApiClient
import com.telrario.paradise.models.InvoicesModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends both values as multipart form parts to the user service. Any exception, including
 * network or parsing failure, becomes NetworkResults.Error instead of propagating.
 */
suspend fun getInvoices(language:String,userId:String): NetworkResults<InvoicesModel> {
    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {
        val service = ApiClient.client.apiService()
        NetworkResults.Success(
            service.getInvoices(
                languagePart,userIdPart
            )
        )
    } catch (e: Exception) {
        // Only this call logs the failure before wrapping it; the others return the error
        // silently.
        Log.e("*****",e.toString())
        NetworkResults.Error(e)
    }
}
