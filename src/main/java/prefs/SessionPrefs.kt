package prefs

import android.content.Context
import android.provider.Settings

/**
 * The session as the prefs file PARADISE_KEY keeps it: language and user id ("0" = guest). The
 * access token is the device's id, the one login and sign-up send as device_id.
 */
object SessionPrefs {
    private fun prefs(context: Context) = context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)

    /**
     * A missing key gives the default: "en" here, and "0" for the user id.
     */
    fun language(context: Context): String = prefs(context).getString("lang", "en")!!

    fun userId(context: Context): String = prefs(context).getString("uid", "0")!!

    /**
     * If the platform gives no device id, the token falls back to an empty string.
     */
    fun accessToken(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
