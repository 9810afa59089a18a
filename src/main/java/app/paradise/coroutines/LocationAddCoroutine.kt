/*
 * Saves a new address for the user by passing all eight string fields, coordinates included,
 * unchanged to ApiRepository on the IO dispatcher.
 */
package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.LocationsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LocationsViewModel.locationAddCoroutine(
    title: String,
    street: String,
    city: String,
    area: String,
    latitude: String,
    longitude: String,
    building: String,
    apartment: String
) {
    // The assignment runs only after the IO call returns; if the call throws, withContext rethrows
    // and messageResult keeps its old value.
    messageResult.value = withContext(Dispatchers.IO) {
        ApiRepository.addUserLocation(
            language = language,
            userId = userId,
            title = title,
            street = street,
            city = city,
            area = area,
            latitude = latitude,
            longitude = longitude,
            building = building,
            apartment = apartment
        )
    }
}
