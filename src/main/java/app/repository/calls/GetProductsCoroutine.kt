package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProductsModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The next value picks the service and is also sent as a form part, so "0" both routes to the
 * guest service and reaches the server as data.
 */
suspend fun getProducts(url:String,next:String,key:String): NetworkResults<ProductsModel> {
    val securePart = url.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val SStorePart = next.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    // Part order matters: the service call takes url, next, key positionally, so swapping parts
    // silently sends wrong fields.
    val ckePart = key.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {
        // "0" goes to the guest service, anything else to the user one
        val spi = if (next=="0"){ApiClient.client.guestApiService()}else{ApiClient.client.apiService()}
        NetworkResults.Success(
            spi.getProducts(
                securePart,SStorePart,ckePart
            )
        )
    } catch (e: Exception) {
        // Failures are returned, not thrown, so callers must check for Error.
        NetworkResults.Error(e)
    }
}
