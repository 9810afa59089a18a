package app.repository.calls

import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import dd.MediaType.Companion.toMediaTypeOrNull
import dd.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import p3.ApiClient
import app.repository.calls.RepositoryConstants

/**
 * Sends both the email address and the mobile number, so the caller must supply both values even
 * when only one is relevant.
 */
suspend fun ResendOtpCall(
    emailAddress:String,
    mobileNumber:String
):NetworkResults<MessageModel> = withContext(AppDispatchers.io) {

    val emailAddressPart = emailAddress.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val mobileNumberPart = mobileNumber.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    try {

        // A failure here is returned as Error below rather than thrown.
        val results = ApiClient.services.primary()
            .resendOtpCode(RepositoryConstants.sharedBody, email_address = emailAddressPart, mobile_number = mobileNumberPart)

        NetworkResults.Success(results)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
}
