/*
 * Removes one product from the user's cart through ApiRepository, sending the language, user id
 * and access token, and publishes the reply to removeItemResult after the IO work ends.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.CartViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CartViewModel.cartDeleteItemCoroutine(productId: String) {
    removeItemResult.value = withContext(Dispatchers.IO) {
        ApiRepository.deleteFromCart(
            lang = language,
            userId = userId,
            productId,
            token = accessToken
        )
    }
}
