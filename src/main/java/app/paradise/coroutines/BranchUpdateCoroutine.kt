/*
 * Updates the user's branch through ApiRepository on the IO dispatcher and stores the reply in
 * updateBranchResult once withContext returns to the caller's dispatcher.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.BranchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BranchViewModel.branchUpdateCoroutine(branchId: String) {
    updateBranchResult.value = withContext(Dispatchers.IO) {
        ApiRepository.updateUserBranches(
            lang = language,
            userId,
            branchId,
            accessToken
        )
    }
}
