/*
 * Collects sign-up details, checks them on the device and sends them to UserViewModel. The reply
 * comes back through registerLiveData, which onCreate observes. A successful reply with a true
 * status opens a six-digit OTP dialog that cannot be cancelled; any other reply shows a toast and
 * brings the sign-up button back. attachBaseContext applies the saved language before any strings
 * load. The birthDate field carries the picked date from the date picker callback into the sign-up
 * request.
 */
package com.telrario.paradise

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.LocaleList
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.telrario.paradise.databinding.ActivitySignUpBinding
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.viewmodels.UserViewModel
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate


import app.callbacks.OtpVerifyClickListener
import app.callbacks.DatePickerListener
import app.callbacks.SwitchClickListener
import app.callbacks.SignUpTimer
import app.callbacks.SignUpOtpDigitWatcher
import app.callbacks.ResendOtpClickListener

import kotlin.jvm.internal.Ref

import app.locale.LocaleContextWrapper

import java.util.Calendar
import java.util.Locale

/**
 * Acts as its own View.OnClickListener, so onCreate can pass this to three views and onClick can
 * route each by its id.
 */
class SignUpActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySignUpBinding
    /**
     * Assigned only when a successful registration reply arrives, so reading it before then
     * throws.
     */
    lateinit var dialog: Dialog
    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes while the observer is attached again in each onCreate.
     */
    val viewModel by viewModels<UserViewModel>()

    // just to add the initial value
    var birthDate = ""

    companion object {
        /**
         * Compared as a string against the selected position in the gender spinner listener.
         */
        const val initialSpinnerPosition = 0
    }

    /**
     * Runs before onCreate. It reads "lang" from the PARADISE_KEY preferences, defaulting to "en",
     * and builds a configuration context from it, so every getString in this activity resolves in
     * that language; a null newBase throws at the !!.
     */
    override fun attachBaseContext(newBase: Context?) {
        val lang =
            newBase!!.getSharedPreferences("PARADISE_KEY", MODE_PRIVATE)?.getString("lang", "en")
        val locale = Locale(lang!!)
        val configuration = newBase.resources.configuration
        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        // LocaleList.setDefault changes the default for the whole process, not just this context.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(LocaleContextWrapper(context))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id comes from the up arrow enabled in onCreate; finishing returns to the
        // previous screen.
        return if (item.getItemId() == android.R.id.home) {
            finish();
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setDefaultNightMode sets the mode for the whole app, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.title = getString(R.string.create_account)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Bound to this activity's lifecycle. Error and a Success whose status is false both swap
        // the progress bar back for the button, and any other result is ignored.
        viewModel.registerLiveData.observe(this) {
            when (it) {
                is NetworkResults.Error -> {
                    binding.progressSignUp.visibility = View.GONE
                    binding.signUpBtn.visibility = View.VISIBLE
                    Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show()

                    it.exception.printStackTrace()
                }
                is NetworkResults.Success -> {
                    Log.e("*****", it.data.toString())
                    // A false status means the server answered but refused, so its msg is shown
                    // instead of the OTP dialog.
                    if (it.data.status) {
                        // The phone number is read from the field when the reply arrives, not when
                        // the request was sent.
                        val phone = binding.phoneNumber.text.toString()
                        val otpCode = it.data.user.otpCode
                        dialog = Dialog(this)
                        dialog.setContentView(R.layout.activity_otp)
                        dialog.setTitle("Dialog Title")

                        // With cancel disabled, back presses and outside taps do nothing, so the
                        // dismiss button is the only way out.
                        dialog.setCancelable(false)

                        // List order matters: SignUpOtpDigitWatcher gets each field's index into
                        // this list. A missing id in activity_otp makes the cast throw.
                        val editTexts: List<EditText> = listOf(
                            dialog.findViewById(R.id.otp_digit_1) as EditText,
                            dialog.findViewById(R.id.otp_digit_2) as EditText,
                            dialog.findViewById(R.id.otp_digit_3) as EditText,
                            dialog.findViewById(R.id.otp_digit_4) as EditText,
                            dialog.findViewById(R.id.otp_digit_5) as EditText,
                            dialog.findViewById(R.id.otp_digit_6) as EditText
                        )

                        editTexts.forEachIndexed { index, editText ->
                            editText.addTextChangedListener(SignUpOtpDigitWatcher(index, editTexts))
                        }
                        // A single mutable flag shared by SignUpTimer and ResendOtpClickListener,
                        // so both see the same value.
                        val timerRef = Ref.BooleanRef()
                        // Start OTP countdown timer
                        SignUpTimer(this, timerRef).start()

                        // Display phone number in dialog
                        val phoneTextView: TextView? = dialog.findViewById(R.id.phone)
                        phoneTextView?.text = phone

                        // Set up resend button click listener
                        val sendAgainTextView: TextView? = dialog.findViewById(R.id.send_again)
                        sendAgainTextView?.setOnClickListener(
                            ResendOtpClickListener(
                                timerRef,
                                this,
                                phone
                            )
                        )

                        // Set up dismiss button click listener
                        val dismissButton: ImageButton? = dialog.findViewById(R.id.cancel)
                        dismissButton?.setOnClickListener(SwitchClickListener(this, 0))

                        // Set up confirm button click listener
                        val confirmButton: Button? = dialog.findViewById(R.id.confirm_button)
                        // The confirm listener gets the whole user object from the reply, not just
                        // the OTP code.
                        confirmButton?.setOnClickListener(
                            OtpVerifyClickListener(
                                this,
                                it.data.user
                            )
                        )

                        // Show the dialog
                        dialog.show()
                    } else {
                        Toast.makeText(
                            this@SignUpActivity,
                            it.data.msg,
                            Toast.LENGTH_LONG
                        ).show()
                        // Restores the button so the user can correct the data and submit again.
                        binding.progressSignUp.visibility = View.GONE
                        binding.signUpBtn.visibility = View.VISIBLE
                    }
                }
                else -> {}
            }
        }
        binding.genderSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val item = position.toString()

                    if (item != initialSpinnerPosition.toString()) {

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // empty block
                }

            }
        binding.birthDate.setOnClickListener(this)
        binding.signUpBtn.setOnClickListener(this)
        binding.privacy.setOnClickListener(this)
    }

    /**
     * Handles the three views registered at the end of onCreate; any other id falls through and
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.privacy -> {
                val intent = Intent(this, Privacy::class.java)
                startActivity(intent)
            }

            R.id.sign_up_btn -> {
                var isValidData = true
                // If nothing has focus, a new view is used so the keyboard call still has a view
                // to read a token from.
                val view = this.currentFocus ?: View(this)
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)

                // The checks are independent ifs, so every invalid field gets its error in one
                // pass instead of stopping at the first.
                if (TextUtils.isEmpty(binding.fullNameEt.text)) {
                    binding.fullNameEt.error = getString(R.string.required)
                    isValidData = false
                }

                if (TextUtils.isEmpty(binding.emailEt.text)) {
                    binding.emailEt.error = getString(R.string.required)
                    isValidData = false
                }
                if (TextUtils.isEmpty(binding.phoneNumber.text)) {
                    binding.phoneNumber.error = getString(R.string.required)
                    isValidData = false
                }

                // Runs even when the field is empty, so an empty number shows invalid_num instead
                // of required. For example, "12345678" (8 characters) fails and "123456789"
                // passes.
                if (binding.phoneNumber.length() < 9) {
                    binding.phoneNumber.error = getString(R.string.invalid_num)
                    isValidData = false
                }

                // The repeat field is only checked once a password exists, and a mismatch marks
                // both fields.
                if (TextUtils.isEmpty(binding.passwordEt.text)) {
                    binding.passwordEt.error = getString(R.string.required)
                    isValidData = false
                } else if (TextUtils.isEmpty(binding.rePasswordEt.text)) {
                    binding.rePasswordEt.error = getString(R.string.required)
                    isValidData = false
                } else {
                    val password = binding.passwordEt.text.toString()
                    if (password != binding.rePasswordEt.text.toString()) {
                        binding.passwordEt.error = getString(R.string.pass_mismatch)
                        binding.rePasswordEt.error = getString(R.string.pass_mismatch)
                        isValidData = false
                    }
                }


                val errMsg = ""
                if (errMsg.trim().isNotEmpty()) {
                    Toast.makeText(this, errMsg.trim(), Toast.LENGTH_LONG)
                        .show()
                }
                // The agreement box is only checked after the field checks pass. The button stays
                // hidden until the observer gets an error or a false status.
                if (isValidData) {
                    if (binding.agreement.isChecked) {
                        binding.progressSignUp.visibility = View.VISIBLE
                        binding.signUpBtn.visibility = View.GONE
                        // birthDate is still an empty string if no date was picked. The device id
                        // comes from Settings.Secure.ANDROID_ID, and the remaining arguments are
                        // fixed literals.
                        viewModel.userSignUp(
                            binding.emailEt.text.toString(),
                            binding.passwordEt.text.toString(),
                            binding.rePasswordEt.text.toString(),
                            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
                            binding.phoneNumber.text.toString(),
                            binding.fullNameEt.text.toString(),
                            null,
                            birthDate,
                            "phoneRegister",
                            "2"
                        )
                    } else {
                        Toast.makeText(
                            this,
                            R.string.agreement_confirm,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

            }

            // The picker always opens at today's date, not at a date picked earlier.
            R.id.birth_date -> {
                // Initialize the Calendar class to get current date
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                // Create DatePickerDialog and show it
                val datePickerDialog = DatePickerDialog(
                    this,
                    DatePickerListener { selectedDate ->
                        binding.birthDate.text = selectedDate
                        // Keeping the shown text and the field in sync means the request sends
                        // exactly what the user sees.
                        birthDate = selectedDate
                    },
                    year,
                    month,
                    day
                )
                datePickerDialog.show()
            }
        }
    }


}
