/*
 * Deletes a saved location by its id through ApiRepository on the IO dispatcher, sending only the
 * language and the id, and stores the reply in locationDeleteResult.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.LocationsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LocationsViewModel.locationDeleteCoroutine(id: String) {
    locationDeleteResult.value = withContext(Dispatchers.IO) {
        ApiRepository.deleteUserLocation(
            language = language,
            locationId = id
        )
    }
}
