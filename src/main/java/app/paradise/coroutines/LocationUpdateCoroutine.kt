/*
 * Edits an existing location: the eight address fields plus locationId and userId go unchanged to
 * ApiRepository on the IO dispatcher, and the reply goes to locationUpdateResult.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.LocationsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LocationsViewModel.locationUpdateCoroutine(
    title: String,
    street: String,
    city: String,
    area: String,
    latitude: String,
    longitude: String,
    building: String,
    apartment: String,
    locationId: String
) {
    // If the calling coroutine is cancelled before the request finishes, withContext throws
    // instead of returning, so this assignment is skipped.
    locationUpdateResult.value = withContext(Dispatchers.IO) {
        ApiRepository.updateUserLocation(
            language = language,
            userId = userId,
            title = title,
            street = street,
            city = city,
            area = area,
            latitude = latitude,
            longitude = longitude,
            building = building,
            apartment = apartment,
            locationId = locationId
        )
    }
}
