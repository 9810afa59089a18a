package app.repository.calls

import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProductSearchModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import app.api.ApiClient
import app.api.AppDispatchers

/**
 * Every field is encoded as a multipart/form-data part before the branch, so both services receive
 * the same language, userId and query parts.
 */
suspend fun ProductSearchCall(
    language: String,
    userId: String,
    query: String,
    token: String,
):NetworkResults<ProductSearchModel> = withContext(AppDispatchers.io) {

val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
val queryPart = query.toRequestBody("multipart/form-data".toMediaTypeOrNull())
val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    try {
        // userId "0" searches within an area and goes through the guest service
        val results = if (userId == "0"){
            ApiClient.client.guestApiService().productSearchWithArea(
                lang = languagePart,
                userId = userIdPart,
                query = queryPart,
                token = tokenPart
            )
        }else{
            // This request carries no area part, so token does not affect results outside userId
            // "0".
            ApiClient.client.apiService().productSearch(
                lang = languagePart,
                userId = userIdPart,
                query = queryPart,
            )
        }


        // Both branches must produce the same model type for Success to wrap either result.
        NetworkResults.Success(results)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
}
