/*
 * Fetches the user's branch invoices from ApiRepository on the IO dispatcher and assigns them to
 * invoicesResult when withContext resumes on the caller's dispatcher.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.CartViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CartViewModel.cartRetrieveInvoicesCoroutine() {
    invoicesResult.value = withContext(Dispatchers.IO) {
        ApiRepository.retrieveBranchInvoices(
            lang = language,
            userId = userId
        )
    }
}
