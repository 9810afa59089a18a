package app.repository.calls

import android.util.Log
import app.api.ApiClient
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.UpdateUserBranchModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Wraps one branch update as a callable object; all four values are sent as text parts, and an
 * empty string is sent as an empty part.
 */
class UpdateUserBranchesCall(
    private val userId:String,
    private val flag:String,
    private val branchId:String,
    private val branchCode:String
) {
    suspend operator fun invoke(): NetworkResults<UpdateUserBranchModel> {

        val userIdRequestBody = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val flagRequestBody = flag.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val branchIdRequestBody = branchId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val branchCodeRequestBody = branchCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return try {
            // This logs the flag and branch values at error level on every call, before the
            // request is made.
            Log.e("*****"," $flag $branchId $branchCode")
            // flag "0" goes through the local service, anything else through the remote one
            if(flag=="0"){
                NetworkResults.Success(ApiClient.client.guestApiService().updateUserBranchesLocal(
                    userIdRequestBody,flagRequestBody,branchIdRequestBody,branchCodeRequestBody))
            }
            else{
                NetworkResults.Success(ApiClient.client.apiService().updateUserBranches(
                    userIdRequestBody,flagRequestBody,branchIdRequestBody,branchCodeRequestBody))
            }
        } catch (e: Exception) {
            NetworkResults.Error(e)
        }

    }
}
