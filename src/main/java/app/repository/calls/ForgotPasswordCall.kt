package app.repository.calls

import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import app.api.ApiClient
import app.api.AppDispatchers

/**
 * The token passed in here is sent together with the new password in a single multipart request to
 * the user service.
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
        val results = ApiClient.client.apiService()
            .resetPassword(token = tokenPart, new_password = newPasswordPart)


        NetworkResults.Success(results)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
}
