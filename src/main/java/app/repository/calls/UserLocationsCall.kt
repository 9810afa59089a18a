package app.repository.calls

import android.util.Log
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.UserLocationsModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import app.api.ApiClient
import app.api.AppDispatchers

/**
 * Same shape as the other calls: body parts, then one request on the user service, with any
 * caught exception turned into Error.
 */
suspend fun UserLocationsCall(
    language: String,
    userId: String
):NetworkResults<UserLocationsModel> = withContext(AppDispatchers.io) {

    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    try {

        val results = ApiClient.client.apiService().getUserLocations(
            lang = languagePart,
            userId = userIdPart
        )

        // Logs the parsed model at error level under one tag, so success and failure share the
        // same log filter.
        Log.e("****results", results.toString())

        NetworkResults.Success(results)
    } catch (exception: Exception) {
        // The exception is logged before being wrapped, so it stays visible even if the caller
        // ignores Error.
        Log.e("****results", exception.toString())
        NetworkResults.Error(exception)

    }
}
