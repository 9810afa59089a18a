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
suspend fun getProductsOnSale(language:String,userId:String,token:String): NetworkResults<ProductsModel> {
    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {
        // "0" goes to the guest service, anything else to the user one
        val service = if (userId=="0"){ApiClient.client.guestApiService()}else{ApiClient.client.apiService()}
        NetworkResults.Success(
            service.getProductsOnSale(
                languagePart,userIdPart,tokenPart
            )
        )
    } catch (e: Exception) {
        // Exceptions become Error results instead of propagating to the caller.
        NetworkResults.Error(e)
    }
}
