/*
 * Marks a product as a favourite for a user through the API's addToFavourite endpoint, and returns
 * the reply typed as FavouriteMessageModel rather than MessageModel. The work runs on
 * AppDispatchers.io, and every exception from building the parts or from the request is caught and
 * returned as a value.
 */
package app.repository.calls

import app.api.ApiClient
import app.api.AppDispatchers
import com.telrario.paradise.models.FavouriteMessageModel
import com.telrario.paradise.models.NetworkResults
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object AddToFavouriteCall {
    suspend operator fun invoke(
        language: String,
        userId: String,
        productId: String
    ): NetworkResults<FavouriteMessageModel> = withContext(context = AppDispatchers.io) {
        // Builds three multipart parts and returns NetworkResults.Success or Error. productId is sent
        // as given, with no check on its value.
        return@withContext try {
            val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val productIdPart = productId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // Unlike the cart calls, there is no userId branch here: even userId "0" goes through
            // apiService().
            val apiService = ApiClient.client.apiService()
            val result = apiService.addToFavourite(
                lang = languagePart,
                userId = userIdPart,
                productId = productIdPart
            )
            NetworkResults.Success(result)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
