/*
 * Submits profile edits in one request. Every field becomes a multipart/form-data text part, the
 * parts go to apiService.editUserProfile, and its MessageModel reply or the caught exception comes
 * back as NetworkResults.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class EditUserProfileCall(
    private val language: String,
    private val userId: String,
    private val password: String,
    private val passwordConfirmation: String,
    private val phone: String,
    private val name: String,
    private val birthDate: String?,
    private val gender: String?,
    private val email: String
) {
    /**
     * No field is checked before sending, so an empty password, or one that differs from its
     * confirmation, is passed on unchanged for the server to judge.
     */
    suspend fun execute(): NetworkResults<MessageModel> {
        val languagePart = language.toRequestBody(multipartType())
        val userIdPart = userId.toRequestBody(multipartType())
        val passwordPart = password.toRequestBody(multipartType())
        val passwordConfirmationPart = passwordConfirmation.toRequestBody(multipartType())
        val phonePart = phone.toRequestBody(multipartType())
        val namePart = name.toRequestBody(multipartType())
        // birthDate and gender are optional: a null value gives a null part, which is handed to
        // editUserProfile as null rather than as an empty body.
        val birthDatePart = birthDate?.toRequestBody(multipartType())
        val genderPart = gender?.toRequestBody(multipartType())
        val emailPart = email.toRequestBody(multipartType())
        return try {
            // The argument order differs from the field order: email goes second and userId
            // goes seventh, so keep this order in step with the editUserProfile parameter list.
            val response = ApiClient.client.apiService().editUserProfile(
                languagePart,
                emailPart,
                passwordPart,
                passwordConfirmationPart,
                phonePart,
                namePart,
                userIdPart,
                birthDatePart,
                genderPart
            )
            // Success only means the call returned without throwing; the message in the reply is
            // not inspected.
            NetworkResults.Success(response)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
    private fun multipartType() = try {
        "multipart/form-data".toMediaType()
    } catch (ignored: IllegalArgumentException) {
        null
    }
}
