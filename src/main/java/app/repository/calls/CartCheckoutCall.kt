/*
 * Submits a checkout for a user's cart and returns either the server's message or the caught
 * exception as a NetworkResults value. invoke wraps each of the six constructor strings as a
 * multipart/form-data body, then makes one call to cartCheckout on the shared ApiClient service.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps one checkout request for a cart; receiptStatus and promoCode are always sent, even when empty.
 */
class CartCheckoutCall(
    private val language:String,
    private val userId:String,
    private val locationId:String,
    private val paymentStatus:String,
    private val receiptStatus:String,
    private val promoCode:String
) {
    suspend operator fun invoke(): NetworkResults<MessageModel> {

        val languageRequestBody = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val userIdRequestBody = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val locationIdRequestBody = locationId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val paymentStatusRequestBody = paymentStatus.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val receiptStatusRequestBody = receiptStatus.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val promoCodeRequestBody = promoCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return try {
            // The service receives paymentStatus before locationId, which is the reverse of the
            // constructor order, so both sides must keep this position in step when either is
            // changed.
            NetworkResults.Success(ApiClient.client.apiService().cartCheckout(
                languageRequestBody,userIdRequestBody,paymentStatusRequestBody,locationIdRequestBody,receiptStatusRequestBody,promoCodeRequestBody))

        } catch (e: Exception) {
            NetworkResults.Error(e)
        }

    }
}
