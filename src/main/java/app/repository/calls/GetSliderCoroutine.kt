package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.HomeScreenSlider
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Always uses the user service; the url is the only form part sent.
 */
suspend fun getSlider(url: String): NetworkResults<HomeScreenSlider> {
    val securePart = url.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {
        val spi = ApiClient.client.apiService()
        NetworkResults.Success(
            spi.getSlider(
                securePart
            )
        )
    } catch (e: Exception) {
        // Failures are returned as Error rather than thrown.
        NetworkResults.Error(e)
    }
}
