package app.paradise.coroutines

import app.repository.calls.EditUseProfileCall
import com.telrario.paradise.viewmodels.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.editUserProfileJob(
    token:String,
    userName:String,
    userPhone:String,
    userEmail:String,
    userAddress:String?,
    userCity:String?,
    userCountry:String,
)
{
    // The network call runs on Dispatchers.IO. Any exception it throws propagates to the caller,
    // and userInfoLiveData keeps its old value.
    userInfoLiveData.value = withContext(Dispatchers.IO) {
            app.repository.calls.EditUseProfileCall(language,userId, token,userName,userPhone,userEmail,userAddress,userCity,userCountry).execute()
    }
}
