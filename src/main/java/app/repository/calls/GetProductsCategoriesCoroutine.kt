package app.repository.calls

import android.util.Log
import app.api.ApiClient
import com.telrario.paradise.models.CategoryProductModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Same routing as getProducts: userId equal to "0" uses the guest service, any other value,
 * including empty, uses the user one.
 */
suspend fun getProductsCategories(language:String,userId:String,token:String): NetworkResults<CategoryProductModel> {
    val languagePart = language.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val userIdPart = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val tokenPart = token.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {

        // "0" goes to the guest service, anything else to the user one
        val service = if (userId=="0"){ApiClient.client.guestApiService()}else{ApiClient.client.apiService()}
        val response = service.getProductsCategories(
            languagePart,userIdPart,tokenPart
        )
        // Logs the category list before success is returned; a null list logs "null" rather than
        // failing.
        Log.d("****productRepo",response.categories_with_items.toString())
        NetworkResults.Success(
            response
        )
    } catch (e: Exception) {
        // Any exception, including one from the logging line above, ends here as Error.
        NetworkResults.Error(e)
    }
}
