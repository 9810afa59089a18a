/*
 * Fetches the home screen slider for one language and wraps the reply in NetworkResults.Success,
 * or any exception in NetworkResults.Error.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.HomeScreenSlider
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Always uses the user service; the language is the only form part sent.
 */
suspend fun getSlider(language: String): NetworkResults<HomeScreenSlider> {
    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    // The part is built before the try, so anything thrown while building it propagates instead of
    // becoming Error.
    return try {
        val service = ApiClient.client.apiService()
        NetworkResults.Success(
            service.getSlider(
                languagePart
            )
        )
    } catch (e: Exception) {
        // Unlike getInvoices, the exception is not logged.
        NetworkResults.Error(e)
    }
}
