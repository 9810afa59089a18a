package app.repository.calls

import app.api.ApiClient
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps the nine text fields of a profile edit as multipart parts; the seventh and eighth may be
 * null.
 */
class EditUseProfileCall(
    private val formPart1: String,
    private val formPart2: String,
    private val formPart3: String,
    private val formPart4: String,
    private val formPart5: String,
    private val formPart6: String,
    private val formPart7: String?,
    private val formPart8: String?,
    private val formPart9: String
) {
    suspend fun execute(): NetworkResults<MessageModel> {
        val p1 = formPart1.toRequestBody(multipartType())
        val p2 = formPart2.toRequestBody(multipartType())
        val p3 = formPart3.toRequestBody(multipartType())
        val p4 = formPart4.toRequestBody(multipartType())
        val p5 = formPart5.toRequestBody(multipartType())
        val p6 = formPart6.toRequestBody(multipartType())
        // A null field stays null here rather than becoming an empty part.
        val p7 = formPart7?.toRequestBody(multipartType())
        val p8 = formPart8?.toRequestBody(multipartType())
        val p9 = formPart9.toRequestBody(multipartType())
        return try {
            // The argument order differs from the field order: formPart9 goes second and formPart2
            // goes seventh, so keep this order in step with the editUseProfile parameter list.
            val response = ApiClient.client.apiService().editUseProfile(
                p1,
                p9,
                p3,
                p4,
                p5,
                p6,
                p2,
                p7,
                p8
            )
            NetworkResults.Success(response)
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }
    }
    /**
     * Yields null only if the media type string fails to parse, and then each part is built with
     * no content type.
     */
    private fun multipartType() = try {
        "multipart/form-data".toMediaType()
    } catch (ignored: IllegalArgumentException) {
        null
    }
}
