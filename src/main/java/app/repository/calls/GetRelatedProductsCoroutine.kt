package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProductsModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Takes one more part than the other product calls: token is sent fourth, after productId.
 */
suspend fun getRelatedProducts(
    language: String,
    userId: String,
    productId: String,
    token: String,
): NetworkResults<ProductsModel> {
    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val productIdPart = productId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {
        // "0" goes to the guest service, anything else to the user one
        val service = if (userId == "0") {
            ApiClient.client.guestApiService()
        } else {
            ApiClient.client.apiService()
        }
        NetworkResults.Success(
            service.getRelatedProducts(
                
                languagePart,
                userIdPart,
                productIdPart,
                tokenPart
            )
        )
    } catch (e: Exception) {
        // Every failure is returned as Error, never thrown.
        NetworkResults.Error(e)
    }
}
