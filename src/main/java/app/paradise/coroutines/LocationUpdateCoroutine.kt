package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.LocationsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes the same fields as locationAddCoroutine plus locationId, which picks the entry to
 * overwrite; strings go through unchanged.
 */
suspend fun LocationsViewModel.locationUpdateCoroutine(
    title: String,
    address: String,
    city: String,
    region: String,
    latitude: String,
    longitude: String,
    phone: String,
    notes: String,
    locationId: String
) {
    // The result goes to locationUpdateResult, not messageResult, so add and update are observed
    // separately.
    locationUpdateResult.value = withContext(Dispatchers.IO) {
        ApiRepository.updateUserLocation(
            language = language,
            userId = userId,
            title = title,
            address = address,
            city = city,
            region = region,
            latitude = latitude,
            longitude = longitude,
            phone = phone,
            notes = notes,
            locationId = locationId
        )
    }
}
