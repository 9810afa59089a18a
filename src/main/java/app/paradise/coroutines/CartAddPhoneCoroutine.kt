/*
 * Posts a phone number for the cart's user through ApiRepository on the IO dispatcher, and the
 * reply lands in messageResult once the call returns.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.CartViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CartViewModel.cartAddPhoneCoroutine(number: String) {
    messageResult.value = withContext(Dispatchers.IO) {
        ApiRepository.addPhoneNumber(
            lang = language,
            userId = userId,
            number = number
        )
    }
}
