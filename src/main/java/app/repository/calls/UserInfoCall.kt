package app.repository.calls

import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProfileModel
import dd.MediaType.Companion.toMediaTypeOrNull
import dd.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import p3.ApiClient
import app.repository.calls.RepositoryConstants

/**
 * Runs on AppDispatchers.io so callers can invoke it from any coroutine; every failure from the
 * request comes back as NetworkResults.Error rather than being thrown.
 */
suspend fun UserInfoCall(
    loginHash: String,
    token: String
):NetworkResults<ProfileModel> = withContext(AppDispatchers.io) {

    // Each field is sent as its own multipart/form-data part beside
    // RepositoryConstants.sharedBody.
    val loginHashPart = loginHash.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    try {

        val results = ApiClient.services.primary().getUserInfo(
            RepositoryConstants.sharedBody,
            login_hash = loginHashPart,
            token = tokenPart
        )

        // Success wraps the parsed ProfileModel unchanged.
        NetworkResults.Success(results)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)

    }
}
