package app.paradise.coroutines

import app.repository.calls.UserSignUpCall
import com.telrario.paradise.viewmodels.UserViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.userSignUpJob(
    userFirstName: String,
    userLastName: String,
    userEmail: String,
    userPass: String,
    userPhone: String,
    socialId: String,
    userImage: File?,
    userType: String,
    userAddress: String,
    userCity: String
)
{
    // The arguments are passed in a different order from this function's parameters. userImage
    // goes last, after userCity, so the positions must be kept in step with UserSignUpCall.
    registerLiveData.value = withContext(Dispatchers.IO) {
        app.repository.calls.UserSignUpCall(
            language,
            userFirstName,
            userLastName,
            userEmail,
            userPass,
            userPhone,
            socialId,
            userType,
            userAddress,
            userCity,
            userImage
        )()
    }
}
