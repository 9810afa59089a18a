package app.repository.calls

import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import dd.MediaType.Companion.toMediaTypeOrNull
import dd.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import p3.ApiClient
import app.repository.calls.RepositoryConstants

/**
 * The token passed in here is sent together with the new password in a single multipart request to
 * the primary service.
 */
suspend fun ResetPasswordCall2(
    token:String,
    newPassword:String
):NetworkResults<MessageModel> = withContext(AppDispatchers.io) {

    val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val newPasswordPart = newPassword.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    try {

        // Any failure of this request is returned as Error below; Success carries the server's
        // MessageModel.
        val results = ApiClient.services.primary()
            .resetPassword(RepositoryConstants.sharedBody, token = tokenPart, new_password = newPasswordPart)


        NetworkResults.Success(results)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
}
