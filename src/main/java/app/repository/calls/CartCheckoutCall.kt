package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps one checkout request for a cart; couponCode and note are always sent, even when empty.
 */
class CartCheckoutCall(
    private val userId:String,
    private val cartId:String,
    private val addressId:String,
    private val paymentMethod:String,
    private val couponCode:String,
    private val note:String
) {
    suspend operator fun invoke(): NetworkResults<MessageModel> {

        val userIdRequestBody = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val cartIdRequestBody = cartId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val addressIdRequestBody = addressId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val paymentMethodRequestBody = paymentMethod.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val couponCodeRequestBody = couponCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val noteRequestBody = note.toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return try {
            NetworkResults.Success(ApiClient.client.apiService().cartCheckout(
                userIdRequestBody,cartIdRequestBody,paymentMethodRequestBody,addressIdRequestBody,couponCodeRequestBody,noteRequestBody))

        } catch (e: Exception) {
            // A thrown exception turns into an Error result; a Success only means the call
            // returned a body.
            NetworkResults.Error(e)
        }

    }
}
