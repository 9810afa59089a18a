/*
 * Sends changed details for an existing saved address and returns the outcome as a NetworkResults
 * value. It takes the same ten fields as the add-location call, plus locationId. invoke converts
 * all eleven strings to multipart/form-data bodies, then makes one updateUserLocation call on the
 * shared ApiClient service. A successful reply is wrapped in Success, and any Exception during
 * conversion or the request is returned as Error instead of being thrown.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * All eleven fields are sent on every call, and there is no way to send only the ones that
 * changed.
 */
class UpdateUserLocationCall(
    private val language:String,
    private val userId:String,
    private val title:String,
    private val street:String,
    private val city:String,
    private val area:String,
    private val latitude:String,
    private val longitude:String,
    private val building:String,
    private val apartment:String,
    private val locationId:String
) {
    suspend operator fun invoke(): NetworkResults<MessageModel> {


         val languageRequestBody = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val userIdRequestBody = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val titleRequestBody = title.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val streetRequestBody = street.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val cityRequestBody = city.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val areaRequestBody = area.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val latitudeRequestBody = latitude.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val longitudeRequestBody = longitude.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val buildingRequestBody = building.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val apartmentRequestBody = apartment.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // locationId is built last here but passed second in the call below, right after language.
        val locationIdRequestBody = locationId.toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return try {
            // Apart from locationId, the parts follow the constructor order. Adding a field means
            // changing this list and the service signature together.
            NetworkResults.Success(ApiClient.client.apiService().updateUserLocation(
                languageRequestBody,locationIdRequestBody,userIdRequestBody,titleRequestBody,streetRequestBody,cityRequestBody,areaRequestBody,latitudeRequestBody,longitudeRequestBody,buildingRequestBody,apartmentRequestBody))
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }

    }
}
