package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps one add-location request; every field, latitude and longitude included, travels as a plain
 * string part.
 */
class AddUserLocationCall(
    private val userId:String,
    private val name:String,
    private val email:String,
    private val phone:String,
    private val address:String,
    private val city:String,
    private val state:String,
    private val zipCode:String,
    private val latitude:String,
    private val longitude:String
) {
    /**
     * Builds all ten parts before the try block, so only the service call itself is covered by the
     * catch.
     */
    suspend operator fun invoke(): NetworkResults<MessageModel> {


         // Each value becomes a text part with a multipart/form-data media type; toMediaTypeOrNull
         // returns null rather than throwing if the type cannot be parsed.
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


        return try {
            NetworkResults.Success(ApiClient.client.apiService().addUserLocation(
                userIdRequestBody,nameRequestBody,emailRequestBody,phoneRequestBody,addressRequestBody,cityRequestBody,stateRequestBody,zipCodeRequestBody,latitudeRequestBody,longitudeRequestBody))

        } catch (e: Exception) {
            NetworkResults.Error(e)
        }

    }
}
