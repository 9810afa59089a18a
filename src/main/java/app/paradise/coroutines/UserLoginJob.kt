/*
 * Logs in with email and password, passing the firebase and oneSignal strings, and publishes the
 * result to loginLiveData.
 */
package app.paradise.coroutines

import app.repository.calls.UserLoginCall
import com.telrario.paradise.viewmodels.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.userLoginJob(
    email: String,
    password: String,
    firebase: String,
    oneSignal: String
)
{
    loginLiveData.value = withContext(Dispatchers.IO) {
        // The trailing () invokes the call object built from these arguments, still inside the IO
        // context.
        app.repository.calls.UserLoginCall(language, email, password, firebase, oneSignal)()
    }
}
