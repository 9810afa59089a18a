/*
 * Sends one new address for a user to the server and gives back the outcome as a value instead of
 * throwing. invoke turns each of the ten constructor strings into a multipart/form-data body and
 * passes all ten, in constructor order, to addUserLocation on the shared ApiClient service. The
 * reply is wrapped in NetworkResults.Success. Any Exception raised while building or sending the
 * request becomes NetworkResults.Error.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Latitude and longitude are held as text, so nothing here checks that they are numbers or within
 * range before they are sent.
 */
class AddUserLocationCall(
    private val language:String,
    private val userId:String,
    private val title:String,
    private val street:String,
    private val city:String,
    private val area:String,
    private val latitude:String,
    private val longitude:String,
    private val building:String,
    private val apartment:String
) {
    suspend operator fun invoke(): NetworkResults<MessageModel> {


         // Each part holds the string's UTF-8 bytes. An empty string is still sent, as a
         // zero-length part.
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


        return try {
            NetworkResults.Success(ApiClient.client.apiService().addUserLocation(
                languageRequestBody,userIdRequestBody,titleRequestBody,streetRequestBody,cityRequestBody,areaRequestBody,latitudeRequestBody,longitudeRequestBody,buildingRequestBody,apartmentRequestBody))

        } catch (e: Exception) {
            NetworkResults.Error(e)
        }

    }
}
