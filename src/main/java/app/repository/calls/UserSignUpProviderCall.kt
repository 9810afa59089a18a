package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.RegisterModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UserSignUpProviderCall(
    private val userId: String,
    private val providerName: String?,
    private val email: String,
    private val avatarUrl: String?,
    private val providerToken: String,
    private val deviceId: String,
    private val accessToken: String
) {
    /**
     * Signs up through an external provider; the result or any exception is wrapped in
     * NetworkResults.
     */
    suspend operator fun invoke(): NetworkResults<RegisterModel> {
    
        return try {
            val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // A null providerName gives a null part, which is passed on to the service as null.
            val providerNamePart = providerName?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val emailPart = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // A null avatarUrl likewise gives a null part.
            val avatarUrlPart = avatarUrl?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val providerTokenPart = providerToken.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val deviceIdPart = deviceId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val accessTokenPart = accessToken.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            
            // The arguments follow userSignUpProvider's parameter order, which differs from the
            // constructor order (accessToken comes before email), so they are matched by position.
            val response = ApiClient.client.apiService()
                .userSignUpProvider(
                    userIdPart,
                    providerNamePart,
                    avatarUrlPart,
                    accessTokenPart,
                    emailPart,
                    providerTokenPart,
                    deviceIdPart
                )
            NetworkResults.Success(response)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
