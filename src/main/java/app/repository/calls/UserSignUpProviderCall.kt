package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.RegisterModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UserSignUpProviderCall(
    private val language: String,
    private val email: String?,
    private val deviceId: String,
    private val name: String?,
    private val provider: String,
    private val providerStatus: String,
    private val imageUrl: String
) {
    /**
     * Signs up through an external provider; the result or any exception is wrapped in
     * NetworkResults.
     */
    suspend operator fun invoke(): NetworkResults<RegisterModel> {
    
        return try {
            val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // A null email gives a null part, which is passed on to the service as null.
            val emailPart = email?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val deviceIdPart = deviceId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // A null name likewise gives a null part.
            val namePart = name?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val providerPart = provider.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val providerStatusPart = providerStatus.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val imageUrlPart = imageUrl.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            
            // The arguments follow userSignUpProvider's parameter order, which differs from the
            // constructor order (imageUrl comes before deviceId), so they are matched by position.
            val response = ApiClient.client.apiService()
                .userSignUpProvider(
                    languagePart,
                    emailPart,
                    namePart,
                    imageUrlPart,
                    deviceIdPart,
                    providerPart,
                    providerStatusPart
                )
            NetworkResults.Success(response)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
