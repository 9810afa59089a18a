/*
 * Reads user settings from the "PARADISE_KEY" private shared preferences and wraps a few Android
 * calls for activities. The guest check and the redirect work together: a stored "uid" of "0", or
 * no "uid" at all, counts as a guest, and the redirect then shows a toast and starts MainActivity.
 */
package app.checkout2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.telrario.paradise.MainActivity
import com.telrario.paradise.R

object AppUtils {
    fun getLanguage(context: Context?): String {
        val preferences = context?.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)
        // Falls back to "en" when no language has been stored.
        return preferences?.getString("lang", "en")!!
    }

    fun getUserId(context: Context?): String {
        val preferences = context?.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)
        val userId = preferences?.getString("uid", "0")!!
        return userId
    }

    fun hideKeyboard(activity: Activity) {
        var view = activity.currentFocus
        if (view == null) {
            // With nothing focused, a new View gives the call a non-null view to take the window
            // token from.
            view = View(activity);
        }
        var imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context?): String {
        return Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID);
    }

    fun checkGuestLogin(context: Context?): Boolean {
        val preferences = context?.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)
        val userId = preferences?.getString("uid", "0")
        // A missing "uid" reads as the default "0", so it also counts as a guest and triggers the
        // redirect.
        var isGuestLogin = userId == "0"
        if (isGuestLogin) {
            redirectToGuestLogin(context)
        }
        return isGuestLogin
    }

    fun redirectToGuestLogin(context: Context?) {
        Toast.makeText(
            context,
            context?.getString(R.string.guest_login), Toast.LENGTH_LONG
        )
            .show()
        val intent = Intent(context, MainActivity::class.java)
        context?.startActivity(intent)
    }
}
