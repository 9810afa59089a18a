package app.repository.calls

import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import app.api.ApiClient
import app.api.AppDispatchers

/**
 * The language and e-mail passed in here are sent in a single multipart request to the user
 * service, which sends an OTP code to the account.
 */
suspend fun ForgotPasswordCall(
    language:String,
    email:String
):NetworkResults<MessageModel> = withContext(AppDispatchers.io) {

    // The parts are built on AppDispatchers.io, like the request below. toMediaTypeOrNull yields
    // null rather than throwing, which leaves the part with no content type.
    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val emailPart = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    try {

        // Any failure of this request is returned as Error below; Success carries the server's
        // MessageModel.
        val results = ApiClient.client.apiService()
            .forgotPassword(lang = languagePart, email = emailPart)


        NetworkResults.Success(results)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
}
