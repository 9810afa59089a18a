/*
 * Fetches a user's profile by user id from the user service on the AppDispatchers.io context. The
 * language and id are sent in one getUserInfo request.
 */
package app.repository.calls

import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProfileModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import app.api.ApiClient
import app.api.AppDispatchers

suspend fun UserInfoCall(
    language: String,
    userId: String
):NetworkResults<ProfileModel> = withContext(AppDispatchers.io) {

    // Each field is sent as its own multipart/form-data part.
    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    try {

        val results = ApiClient.client.apiService().getUserInfo(
            lang = languagePart,
            userId = userIdPart
        )

        // The ProfileModel reply is wrapped unchanged. Any Exception thrown by the request is
        // returned as Error below, so this call reports failure through its result rather than by
        // throwing.
        NetworkResults.Success(results)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)

    }
}
