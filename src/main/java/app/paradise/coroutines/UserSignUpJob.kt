package app.paradise.coroutines

import app.repository.calls.UserSignUpCall
import com.telrario.paradise.viewmodels.UserViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.userSignUpJob(
    email: String,
    password: String,
    passwordConfirmation: String,
    deviceId: String,
    phone: String,
    name: String,
    image: File?,
    birthDate: String,
    provider: String,
    providerStatus: String
)
{
    // The arguments are passed in a different order from this function's parameters. image
    // goes last, after providerStatus, so the positions must be kept in step with UserSignUpCall.
    registerLiveData.value = withContext(Dispatchers.IO) {
        app.repository.calls.UserSignUpCall(
            language,
            email,
            password,
            passwordConfirmation,
            deviceId,
            phone,
            name,
            birthDate,
            provider,
            providerStatus,
            image
        )()
    }
}
