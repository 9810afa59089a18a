package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProductsModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Takes one more part than the other product calls: sub_key is sent fourth, after key.
 */
suspend fun getRelatedProducts(
    url: String,
    next: String,
    key: String,
    sub_key: String,
): NetworkResults<ProductsModel> {
    val securePart = url.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val SStorePart = next.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val ckePart = key.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val sub_part = sub_key.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {
        // "0" goes to the guest service, anything else to the user one
        val spi = if (next == "0") {
            ApiClient.client.guestApiService()
        } else {
            ApiClient.client.apiService()
        }
        NetworkResults.Success(
            spi.getRelatedProducts(
                
                securePart,
                SStorePart,
                ckePart,
                sub_part
            )
        )
    } catch (e: Exception) {
        // Every failure is returned as Error, never thrown.
        NetworkResults.Error(e)
    }
}
