/*
 * Submits the email, code and new password pair on the IO dispatcher and stores the result in
 * passwordLiveData.
 */
package app.paradise.coroutines

import app.repository.calls.ResetPasswordCall
import com.telrario.paradise.viewmodels.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.resetPasswordRequestJob (
    email: String,
    code: String,
    password: String,
    rptPass:String,
)
{
    passwordLiveData.value = withContext(Dispatchers.IO) {
        // language comes from the view model, and the other four values follow the parameter
        // order.
        app.repository.calls.ResetPasswordCall(language, email, code, password,rptPass)
    }
}
