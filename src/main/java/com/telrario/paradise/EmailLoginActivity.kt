/*
 * Signs a user in from the results of userViewModel's login LiveData. A refused or failed login
 * brings the button back; an accepted one either signs in at once or first opens a blocking
 * six-digit OTP dialog. The accepted user is kept in a field, so onDialogClosed can decide by
 * itself, whenever it is called, whether the session may be stored. A stored session is three keys
 * in the PARADISE_KEY preferences, the same file MainActivity reads user_type from.
 */
package com.telrario.paradise

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import app.callbacks.ShopClickDispatcher
import app.callbacks.ClickDispatcherAlt
import app.callbacks.EmailLoginTimer
import app.callbacks.OtpDigitWatcher
import app.callbacks.OtpVerifyListener
import app.callbacks.ResendOtpListener
import app.callbacks.ViewClickListener
import com.onesignal.OneSignal
import com.telrario.paradise.databinding.ActivityEmailLoginBinding
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.User
import com.telrario.paradise.viewmodels.UserViewModel
import kotlin.jvm.internal.Ref

/**
 * Sign-in with e-mail and password. A user whose phone is not verified yet gets the OTP dialog
 * first; a signed-in user's session is stored and MainActivity routes by user type.
 */
class EmailLoginActivity : LocalizedActivity() {
    lateinit var binding: ActivityEmailLoginBinding
    val userViewModel by viewModels<UserViewModel>()
    val playerId: String = OneSignal.getDeviceState()?.userId ?: ""
    lateinit var otpDialog: Dialog
    private var user: User? = null

    companion object {
        const val defaultFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setDefaultNightMode is process-wide, so from here on every activity of the app is forced
        // into the light theme, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        showTitle(R.string.login)

        binding.loginBtn.setOnClickListener(ShopClickDispatcher(this, 0))
        binding.forgetPassword.setOnClickListener(ClickDispatcherAlt(this, 0))
        binding.createAccount.setOnClickListener { startActivity(Intent(this, SignUpActivity::class.java)) }

        // A Success with status false is a refusal whose own server message is shown. Any
        // otpIsVerified other than the string "1" sends the user to the OTP dialog.
        userViewModel.loginLiveData.observe(this) {
            when (it) {
                is NetworkResults.Success -> if (!it.data.status) {
                    showLoginButton()
                    Toast.makeText(this, it.data.msg, Toast.LENGTH_LONG).show()
                } else {
                    user = it.data.user
                    if (it.data.user?.otpIsVerified == "1") onDialogClosed() else showOtpDialog(it.data.user!!)
                }
                is NetworkResults.Error -> {
                    showLoginButton()
                    Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show()
                    it.exception.printStackTrace()
                }
            }
        }
    }

    private fun showLoginButton() {
        binding.progressBarLogin.visibility = View.GONE
        binding.loginBtn.visibility = View.VISIBLE
    }

    private fun showOtpDialog(user: User) {
        otpDialog = Dialog(this)
        otpDialog.setContentView(R.layout.activity_otp)
        otpDialog.setCancelable(false)
        val digits = listOf(R.id.otp_digit_1, R.id.otp_digit_2, R.id.otp_digit_3, R.id.otp_digit_4, R.id.otp_digit_5,
            R.id.otp_digit_6).map { otpDialog.findViewById<EditText>(it) }
        digits.forEachIndexed { index, digit -> digit.addTextChangedListener(OtpDigitWatcher(index, digits)) }
        otpDialog.findViewById<TextView>(R.id.phone).text = user.phone
        // One mutable BooleanRef is handed to both the timer and the resend listener, so a value
        // written by one is read by the other through the same object.
        val timeOut = Ref.BooleanRef()
        EmailLoginTimer(this, timeOut).start()
        otpDialog.findViewById<View>(R.id.send_again).setOnClickListener(ResendOtpListener(timeOut, this, user.phone))
        otpDialog.findViewById<View>(R.id.cancel).setOnClickListener(ViewClickListener(this, 0))
        otpDialog.findViewById<View>(R.id.confirm_button).setOnClickListener(OtpVerifyListener(this, user.id))
        otpDialog.show()
    }

    /** After the OTP or "registered" dialog: a verified user is signed in, anyone else may try again. */
    fun onDialogClosed() {
        // Copying the mutable property into a local lets Kotlin smart-cast it after the null
        // check. Example: a user with otpIsVerified "0" whose latest otpValidation value is
        // Success with status true is stored. The same user with no validation result yet just
        // gets the login button back.
        val user = user
        val verified = user?.otpIsVerified == "1" ||
                (userViewModel.otpValidation.value as? NetworkResults.Success)?.data?.status == true
        if (user == null || !verified) {
            showLoginButton()
            return
        }
        getSharedPreferences("PARADISE_KEY", MODE_PRIVATE).edit {
            putString("uid", user.id.toString())
            putString("user_name", user.user_name)
            putString("user_type", user.user_type)
        }
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity closes this activity and those below it in the task, so back from
        // MainActivity does not return to the login screen.
        finishAffinity()
    }
}
