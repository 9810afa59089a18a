package app.paradise.coroutines

import app.repository.calls.UserSignUpProviderCall
import com.telrario.paradise.viewmodels.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.userSignUpProviderJob(
    email: String,
    name: String,
    imageUrl: String,
    provider: String
) {
    // The fixed "1" sits between provider and imageUrl. deviceId comes from the view model, not from a
    // parameter, so argument order matters.
    registerLiveData.value = withContext(Dispatchers.IO) {
        app.repository.calls.UserSignUpProviderCall(
            language, email, deviceId, name, provider, "1", imageUrl
        )()
    }
}
