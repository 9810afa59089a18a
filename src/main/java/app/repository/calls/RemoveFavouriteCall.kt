/*
 * Sends a request to the user service to remove a favourite and returns the outcome as
 * NetworkResults instead of throwing. Work runs on the AppDispatchers.io context. The strings are
 * encoded first, then one removeFavourite request is made. A MessageModel reply becomes Success,
 * and any Exception from that request becomes Error.
 */
package app.repository.calls

import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import app.api.ApiClient
import app.api.AppDispatchers

/**
 * Removes one favourite identified by the user id together with its favourite id; both are sent as
 * text parts alongside the language.
 */
suspend fun RemoveFavouriteCall(
    language: String,
    userId: String,
    favoriteId: String,
):NetworkResults<MessageModel> = withContext(AppDispatchers.io) {

    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val favoriteIdPart = favoriteId.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    // Only the request sits inside try, so an exception while building the parts above would
    // propagate rather than come back as Error.
    try {

        val results = ApiClient.client.apiService().removeFavourite(
            lang = languagePart,
            userId = userIdPart,
            favoriteId = favoriteIdPart,

        )


        NetworkResults.Success(results)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
}
