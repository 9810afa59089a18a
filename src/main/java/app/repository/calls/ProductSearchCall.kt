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
 * the same token, type and query parts.
 */
suspend fun ProductSearchCall(
    token: String,
    type: String,
    query: String,
    areaId: String,
):NetworkResults<ProductSearchModel> = withContext(AppDispatchers.io) {

val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())
val typePart = type.toRequestBody("multipart/form-data".toMediaTypeOrNull())
val queryPart = query.toRequestBody("multipart/form-data".toMediaTypeOrNull())
val areaIdPart = areaId.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    try {
        // type "0" searches within an area and goes through the guest service
        val results = if (type == "0"){
            ApiClient.client.guestApiService().productSearchWithArea(
                token = tokenPart,
                type = typePart,
                query = queryPart,
                areaId = areaIdPart
            )
        }else{
            // This request carries no area part, so areaId does not affect results outside type
            // "0".
            ApiClient.client.apiService().productSearch(
                token = tokenPart,
                type = typePart,
                query = queryPart,
            )
        }


        // Both branches must produce the same model type for Success to wrap either result.
        NetworkResults.Success(results)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
}
