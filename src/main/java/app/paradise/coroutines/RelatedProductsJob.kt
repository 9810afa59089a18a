/*
 * Loads products related to productId on the IO dispatcher into productsLiveData.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.ProductsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductsViewModel.relatedProductsJob(productId: String){
    productsLiveData.value = withContext(Dispatchers.IO){
        // language, userId and token come from the view model, and only productId comes from the
        // caller.
        ApiRepository.GetRelatedProductsCoroutine(language,userId,productId,token)
    }
}
