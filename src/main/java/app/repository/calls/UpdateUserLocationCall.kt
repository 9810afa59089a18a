package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Same fields as adding a location plus locationId, which names the saved location to overwrite.
 */
class UpdateUserLocationCall(
    private val userId:String,
    private val name:String,
    private val email:String,
    private val phone:String,
    private val address:String,
    private val city:String,
    private val state:String,
    private val zipCode:String,
    private val latitude:String,
    private val longitude:String,
    private val locationId:String
) {
    suspend operator fun invoke(): NetworkResults<MessageModel> {


         val userIdRequestBody = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val nameRequestBody = name.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val emailRequestBody = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val phoneRequestBody = phone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val addressRequestBody = address.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val cityRequestBody = city.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val stateRequestBody = state.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val zipCodeRequestBody = zipCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val latitudeRequestBody = latitude.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val longitudeRequestBody = longitude.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // locationId is built last here but passed second in the call below, right after userId.
        val locationIdRequestBody = locationId.toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return try {
            NetworkResults.Success(ApiClient.client.apiService().updateUserLocation(
                userIdRequestBody,locationIdRequestBody,nameRequestBody,emailRequestBody,phoneRequestBody,addressRequestBody,cityRequestBody,stateRequestBody,zipCodeRequestBody,latitudeRequestBody,longitudeRequestBody))
        } catch (e: Exception) {
            // Failures are returned as an Error result holding the exception, not rethrown.
            NetworkResults.Error(e)
        }

    }
}
