/*
 * Loads the home screen slider, keyed only by language, from ApiRepository on the IO dispatcher
 * and assigns it to sliderLiveData on the caller's dispatcher.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.ProductsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductsViewModel.productsHomeSliderCoroutine() {
    sliderLiveData.value = withContext(Dispatchers.IO) {
        ApiRepository.retrieveHomeScreenSlider(
            lang = language
        )
    }
}
