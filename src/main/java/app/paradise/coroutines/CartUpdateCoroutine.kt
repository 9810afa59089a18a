/*
 * Sets a product's cart quantity through ApiRepository on the IO dispatcher, passing the quantity
 * as the given string along with the access token, and stores the reply in clearCartResult.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.CartViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CartViewModel.cartUpdateCoroutine(productId: String, qty: String) {
    clearCartResult.value = withContext(Dispatchers.IO) {
        ApiRepository.updateCart(
            lang = language,
            userId = userId,
            productId = productId,
            qty = qty,
            token = accessToken
        )
    }
}
