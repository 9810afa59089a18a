package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProductsModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Routing rule matches getProducts: only the exact string "0" selects the guest service; "00" or
 * " 0" go to the user one.
 */
suspend fun getProductsOnSale(url:String,next:String,key:String): NetworkResults<ProductsModel> {
    val securePart = url.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val SStorePart = next.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val ckePart = key.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {
        // "0" goes to the guest service, anything else to the user one
        val spi = if (next=="0"){ApiClient.client.guestApiService()}else{ApiClient.client.apiService()}
        NetworkResults.Success(
            spi.getProductsOnSale(
                securePart,SStorePart,ckePart
            )
        )
    } catch (e: Exception) {
        // Exceptions become Error results instead of propagating to the caller.
        NetworkResults.Error(e)
    }
}
