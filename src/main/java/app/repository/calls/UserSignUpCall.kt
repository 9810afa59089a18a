/*
 * Registers a new user with a multipart request. Ten string fields become text parts, and an
 * optional avatar file becomes a file part named image. All parts are passed by position to the
 * service. The response is returned as Success, or as Error if building the parts or making the
 * call throws.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.RegisterModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File

/**
 * The avatar is the only nullable field, so every string value is always sent as a part, even when
 * it is blank.
 */
class UserSignUpCall(
    private val language: String,
    private val email: String,
    private val password: String,
    private val passwordConfirmation: String,
    private val deviceId: String,
    private val phone: String,
    private val name: String,
    private val birthDate: String,
    private val provider: String,
    private val providerStatus: String,
    private val avatarFile: File?
) {
    suspend operator fun invoke(): NetworkResults<RegisterModel> {
        return try {
            val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val emailPart = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val passwordPart = password.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val passwordConfirmationPart = passwordConfirmation.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val deviceIdPart = deviceId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val phonePart = phone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val namePart = name.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val birthDatePart = birthDate.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val providerPart = provider.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val providerStatusPart = providerStatus.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            
            val avatarBody = avatarFile?.let {
                it.asRequestBody("image/*".toMediaTypeOrNull())
            }
            val avatarPart = avatarBody?.let {
                // The part's filename is the file's own name, for example photo.jpg. The safe call
                // cannot yield null here, because this block runs only when avatarFile was
                // non-null.
                MultipartBody.Part.createFormData("image", avatarFile?.name, it)
            }
            
            // The argument order here differs from the constructor order (phone, name and avatar
            // come before deviceId), so it must follow userSignUp's parameters, not the fields above.
            val response = ApiClient.client.apiService()
                .userSignUp(
                    languagePart,
                    emailPart,
                    passwordPart,
                    passwordConfirmationPart,
                    phonePart,
                    namePart,
                    avatarPart,
                    deviceIdPart,
                    birthDatePart,
                    providerPart,
                    providerStatusPart
                )
            // An unreadable avatar file fails only when the body is written during the call, so
            // that error also lands in the Error branch below.
            NetworkResults.Success(response)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
