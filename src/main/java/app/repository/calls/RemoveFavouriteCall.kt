package app.repository.calls

import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import dd.MediaType.Companion.toMediaTypeOrNull
import dd.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import p3.ApiClient
import app.repository.calls.RepositoryConstants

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
        val results = ApiClient.services.primary().removeFavourite(
            RepositoryConstants.sharedBody,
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
