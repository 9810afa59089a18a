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
suspend fun getInvoices(url:String,key:String): NetworkResults<InvoicesModel> {
    val securePart = url.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val SStorePart = key.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {
        val spi = ApiClient.client.apiService()
        NetworkResults.Success(
            spi.getInvoices(
                securePart,SStorePart
            )
        )
    } catch (e: Exception) {
        // Only this call logs the failure before wrapping it; the others return the error
        // silently.
        Log.e("*****",e.toString())
        NetworkResults.Error(e)
    }
}
