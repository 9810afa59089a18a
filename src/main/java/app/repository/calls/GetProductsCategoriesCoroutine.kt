package app.repository.calls

import android.util.Log
import app.api.ApiClient
import com.telrario.paradise.models.CategoryProductModel
import com.telrario.paradise.models.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Same routing as getProducts: next equal to "0" uses the guest service, any other value,
 * including empty, uses the user one.
 */
suspend fun getProductsCategories(url:String,next:String,key:String): NetworkResults<CategoryProductModel> {
    val securePart = url.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val SStorePart = next.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    val ckePart = key.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return try {

        // "0" goes to the guest service, anything else to the user one
        val spi = if (next=="0"){ApiClient.client.guestApiService()}else{ApiClient.client.apiService()}
        val response = spi.getProductsCategories(
            securePart,SStorePart,ckePart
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
