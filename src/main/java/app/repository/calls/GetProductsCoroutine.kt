package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProductsModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The userId value picks the service and is also sent as a form part, so "0" both routes to the
 * guest service and reaches the server as data.
 */
suspend fun getProducts(language:String,userId:String,token:String): NetworkResults<ProductsModel> {
    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    // Part order matters: the service call takes language, userId, token positionally, so swapping parts
    // silently sends wrong fields.
    val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {
        // "0" goes to the guest service, anything else to the user one
        val service = if (userId=="0"){ApiClient.client.guestApiService()}else{ApiClient.client.apiService()}
        NetworkResults.Success(
            service.getProducts(
                languagePart,userIdPart,tokenPart
            )
        )
    } catch (e: Exception) {
        // Failures are returned, not thrown, so callers must check for Error.
        NetworkResults.Error(e)
    }
}
