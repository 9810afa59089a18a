package app.repository.calls

import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import app.api.ApiClient
import app.api.AppDispatchers

/**
 * Removes one favourite identified by the card id together with its product type; both are sent as
 * text parts alongside the token.
 */
suspend fun RemoveFavouriteCall(
    token: String,
    cardId: String,
    productType: String,
):NetworkResults<MessageModel> = withContext(AppDispatchers.io) {

    val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val cardIdPart = cardId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val productTypePart = productType.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    try {

        // Any exception raised by this request is caught below and returned as Error, never thrown
        // to the caller.
        val results = ApiClient.client.apiService().removeFavourite(
            token = tokenPart,
            card_id = cardIdPart,
            product_type = productTypePart,

        )


        // Success wraps the server's MessageModel.
        NetworkResults.Success(results)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
}
