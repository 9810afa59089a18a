package requests

import app.repository.calls.UserLoginCall
import com.telrario.paradise.LoginActivity
import com.telrario.paradise.viewmodels.UserViewModel

/** An e-mail sign-in, as LoginRequestCoroutine sends it. */
class LoginRequest(val email: String, val password: String)

/** Signs in; the answer arrives in the view model's loginLiveData. */
suspend fun sendLoginRequest(request: LoginRequest, activity: LoginActivity) {
    /**
     * This throws ClassCastException unless the activity's view model is a UserViewModel.
     */
    val viewModel = activity.viewModel.value as UserViewModel
    /**
     * The call runs here in the coroutine. postValue then hands its result to observers on the
     * main thread.
     */
    viewModel.loginLiveData.postValue(UserLoginCall(viewModel.language, request.email, request.password, viewModel.deviceId, "")())
}
