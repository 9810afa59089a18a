package app.paradise.coroutines

import app.repository.calls.ApiRepository
import com.telrario.paradise.viewmodels.LocationsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every argument is forwarded as a string unchanged, including latitude and longitude, so any
 * formatting or validation must happen before calling.
 */
suspend fun LocationsViewModel.locationAddCoroutine(
    title: String,
    address: String,
    city: String,
    region: String,
    latitude: String,
    longitude: String,
    phone: String,
    notes: String
) {
    // The repository call runs on IO, and the value is assigned only after withContext resumes on
    // the caller's dispatcher.
    messageResult.value = withContext(Dispatchers.IO) {
        ApiRepository.addUserLocation(
            language = language,
            userId = userId,
            title = title,
            address = address,
            city = city,
            region = region,
            latitude = latitude,
            longitude = longitude,
            phone = phone,
            notes = notes
        )
    }
}
