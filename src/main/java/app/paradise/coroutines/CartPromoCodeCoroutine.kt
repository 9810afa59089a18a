/*
 * Checks a promo code for the user through ApiRepository on the IO dispatcher and writes the
 * answer to promoCodeResult; no access token is sent with it.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.CartViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CartViewModel.cartPromoCodeCoroutine(promoCode: String) {
    promoCodeResult.value = withContext(Dispatchers.IO) {
        ApiRepository.checkPromoCode(
            lang = language,
            userId = userId,
            promoCode
        )
    }
}
