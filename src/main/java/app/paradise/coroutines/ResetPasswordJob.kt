package app.paradise.coroutines

import app.repository.calls.ForgotPasswordCall
import com.telrario.paradise.viewmodels.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.resetPasswordJob (
    email: String,
)
{
    // ForgotPasswordCall takes only the email. Its result goes to otpVerifyLiveData, not
    // passwordLiveData.
    otpVerifyLiveData.value = withContext(Dispatchers.IO) {
        app.repository.calls.ForgotPasswordCall(language, email)
    }
}
