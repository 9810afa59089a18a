package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.CartViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CartViewModel.cartRetrieveInvoicesCoroutine() {
    // The language here is fixed as "ar" rather than taken from the view model's language.
    invoicesResult.value = withContext(Dispatchers.IO) {
        ApiRepository.retrieveBranchInvoices(
            lang = "ar",
            userId = userId
        )
    }
}
