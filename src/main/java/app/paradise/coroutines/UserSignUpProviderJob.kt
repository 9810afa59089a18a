package app.paradise.coroutines

import app.repository.calls.UserSignUpProviderCall
import com.telrario.paradise.viewmodels.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.userSignUpProviderJob(
    userName: String,
    userEmail: String,
    userPhone: String,
    uid: String
) {
    // The fixed "1" sits between uid and userPhone. deviceId comes from the view model, not from a
    // parameter, so argument order matters.
    registerLiveData.value = withContext(Dispatchers.IO) {
        app.repository.calls.UserSignUpProviderCall(
            language, userName, deviceId, userEmail, uid, "1", userPhone
        )()
    }
}
