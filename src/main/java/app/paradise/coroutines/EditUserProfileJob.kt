/*
 * Sends a profile edit for the view model's language and userId on the IO dispatcher, then
 * publishes the result to userInfoLiveData.
 */
package app.paradise.coroutines

import app.repository.calls.EditUserProfileCall
import com.telrario.paradise.viewmodels.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.editUserProfileJob(
    password:String,
    passwordConfirmation:String,
    phone:String,
    name:String,
    birthDate:String?,
    gender:String?,
    email:String,
)
{
    userInfoLiveData.value = withContext(Dispatchers.IO) {
            // execute() runs inside withContext, so the call stays off the caller's thread.
            // birthDate and gender may be null.
            app.repository.calls.EditUserProfileCall(language,userId, password,passwordConfirmation,phone,name,birthDate,gender,email).execute()
    }
}
