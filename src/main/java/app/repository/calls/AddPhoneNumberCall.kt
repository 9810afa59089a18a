/*
 * Sends a new phone number for a user to the API's addPhoneNumber endpoint as multipart form
 * parts. The suspend invoke switches to AppDispatchers.io and wraps each string in a request body.
 * It then calls the service and returns NetworkResults.Success with the reply, or
 * NetworkResults.Error with any exception thrown along the way.
 */
package app.repository.calls

import app.api.ApiClient
import app.api.AppDispatchers
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object AddPhoneNumberCall {
    suspend operator fun invoke(
        language: String,
        user_id: String,
        new_phone: String
    ): NetworkResults<MessageModel> = withContext(context = AppDispatchers.io) {
        // The three strings are sent unchecked, so an empty language or new_phone is still sent as an
        // empty part.
        return@withContext try {
            // Each string becomes a UTF-8 body typed multipart/form-data. The same literal parses
            // every time, so toMediaTypeOrNull never yields null here.
            val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val userIdPart = user_id.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val newPhonePart = new_phone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val apiService = ApiClient.client.apiService()
            val result = apiService.addPhoneNumber(
                lang = languagePart,
                user_id = userIdPart,
                new_phone = newPhonePart
            )
            NetworkResults.Success(result)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
