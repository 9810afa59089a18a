/*
 * Checks one user's promo code by sending three text form parts to the service. The parsed
 * response is returned as Success. Any exception thrown while building the parts or making the
 * call is returned as Error instead of propagating.
 */
package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.PromoCodeModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class CheckPromoCodeCall(
    private val language: String,
    private val userId: String,
    private val promoCode: String
) {
    suspend operator fun invoke(): NetworkResults<PromoCodeModel> {
        return try {
            val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val promoCodePart = promoCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            
            // The service call suspends until the response arrives, and its result is placed in
            // Success unchanged.
            val response = ApiClient.client.apiService()
                .checkPromoCode(
                    languagePart,
                    userIdPart,
                    promoCodePart
                )
            NetworkResults.Success(response)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
}
