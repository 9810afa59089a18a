/*
 * Saves a user's chosen branch, choosing between the guest service and the main service by user
 * id. invoke wraps language, user id, branch id and token as multipart/form-data bodies. It passes
 * the same four parts, in the same order, to whichever service is chosen. The reply becomes
 * NetworkResults.Success, and any Exception becomes NetworkResults.Error.
 */
package app.repository.calls

import android.util.Log
import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.UpdateUserBranchModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UpdateUserBranchesCall(
    private val language:String,
    private val userId:String,
    private val branchId:String,
    private val token:String
) {
    suspend operator fun invoke(): NetworkResults<UpdateUserBranchModel> {

        val languageRequestBody = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val userIdRequestBody = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val branchIdRequestBody = branchId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val tokenRequestBody = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return try {
            // This logs the userId and branch values at error level on every call, before the
            // request is made.
            Log.e("*****"," $userId $branchId $token")
            // userId "0" goes through the local service, anything else through the remote one
            if(userId=="0"){
                // The check is an exact string match, so values such as "00" or " 0" take the
                // main-service branch instead.
                NetworkResults.Success(ApiClient.client.guestApiService().updateUserBranchesLocal(
                    languageRequestBody,userIdRequestBody,branchIdRequestBody,tokenRequestBody))
            }
            else{
                NetworkResults.Success(ApiClient.client.apiService().updateUserBranches(
                    languageRequestBody,userIdRequestBody,branchIdRequestBody,tokenRequestBody))
            }
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }

    }
}
