/*
 * Loads product categories for the language and user from ApiRepository on the IO dispatcher.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.ProductsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductsViewModel.productsCategoriesCoroutine() {
    // Set after withContext switches back, so categoriesLiveData is written on the caller's
    // dispatcher, not on an IO thread.
    categoriesLiveData.value =
        withContext(Dispatchers.IO) {
            ApiRepository.retrieveProductCategories(
                lang = language,
                userId = userId
            )
        }
}
