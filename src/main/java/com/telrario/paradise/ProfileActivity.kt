/*
 * Shows the user's profile in an editable form and sends edits back through the view model. Before
 * creation, the stored language is applied to the base context. On creation a loading dialog
 * appears, and two LiveData streams are observed: the first result fills the fields and loads the
 * image, the second reports the edit outcome. gender and birthDate carry values from the loaded
 * profile and the date picker into the edit call.
 */
package com.telrario.paradise

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.callbacks.DateSelectListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.telrario.paradise.databinding.ActivityProfileBinding
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.viewmodels.ProfileViewModel
import app.ui.ProgressDialogFragment
import app.locale.LocaleContextWrapper
import java.util.Calendar
import java.util.Locale

class ProfileActivity : AppCompatActivity(), View.OnClickListener {
	private lateinit var binding: ActivityProfileBinding
	private val viewModel by viewModels<ProfileViewModel>()
	private var gender: String? = null
	private var birthDate: String? = null
	private var loadingDialog = ProgressDialogFragment()

	
	/**
	 * Reads the stored "lang" value, defaulting to "en", and builds a configuration context with
	 * that locale, so "fr" yields Locale("fr") for every resource lookup in this screen.
	 */
	override fun attachBaseContext(newBase: Context) {
		val sharedPreferences =
			newBase.getSharedPreferences("PARADISE_KEY", MODE_PRIVATE)
		val lang = sharedPreferences.getString("lang", "en")
		val locale = Locale(lang!!)
		val config: Configuration = newBase.resources.configuration
		config.setLocale(locale)
		val localeList = LocaleList(locale)
		// This sets the process-wide default list, so code outside this screen that relies on the
		// default locale sees the same language.
		LocaleList.setDefault(localeList)
		config.setLocales(localeList)
		val localeUpdatedContext = newBase.createConfigurationContext(config)
		super.attachBaseContext(LocaleContextWrapper(localeUpdatedContext))
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityProfileBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Forces light mode regardless of the system setting.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
		supportActionBar?.title = getString(R.string.profile)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		// A fresh dialog replaces the field's initial instance, so the one shown and later
		// dismissed is always this one; one restored after a rotation is closed first.
		(supportFragmentManager.findFragmentByTag("profile") as? ProgressDialogFragment)?.dismiss()
		loadingDialog = ProgressDialogFragment()
		loadingDialog.show(supportFragmentManager, "profile")
		viewModel.userInfoDeferred.observe(this) {
			// The dialog is dismissed for both success and error, but only while it is still
			// attached to the fragment manager.
			if (loadingDialog.isAdded)
				loadingDialog.dismiss()
			when (it) {
				is NetworkResults.Success -> {
					// When status is false, the fields stay empty and no message is shown.
					if (it.data.status) {
						val data = it.data.userProfile
                        // Cached so the edit call can send these values back unchanged unless the
                        // date picker replaces birthDate.
                        birthDate = data.birth_date
                        gender = data.gender
						// The gender string is read as a spinner position, so "1" selects the
						// second item.
						data.gender?.let { genderIndex -> binding.genderSpinner.setSelection(genderIndex.toInt()) }
						binding.fullNameEt.setText(data.name.toString())
						binding.emailEt.setText(data.email)
						binding.phoneNumber.setText(data.phone.toString())
                        binding.birthDateProfile.setText(data.birth_date)
						val image = data.image
						// Coil loads asynchronously and shows the placeholder meanwhile and the
						// error drawable if loading fails.
						val imageLoader = Coil.imageLoader(binding.profileImage.context)
						val req = ImageRequest.Builder(binding.profileImage.context).apply {
							data(image)
							target(binding.profileImage)
							placeholder(R.drawable.ic_profile_user)
							error(R.drawable.ic_profile_user)
							scale(Scale.FIT)
						}.build()
						imageLoader.enqueue(req)
					}
				}
				
				is NetworkResults.Error -> {
					it.exception.printStackTrace()
					Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show()
				}
			}
		}
		viewModel.userInfoLiveData.observe(this) {
			// The button is restored before the result is checked, so the user can retry after an
			// error or a false status.
			binding.editInfoBtn.visibility = View.VISIBLE
			binding.progressEdit.visibility = View.GONE
			when (it) {
				is NetworkResults.Success -> {
					Toast.makeText(this, it.data.msg, Toast.LENGTH_LONG).show()
					// The server message is shown in every success case, but the screen closes
					// only when status is true.
					if (it.data.status) finish()
				}
				
				is NetworkResults.Error -> {
					it.exception.printStackTrace()
					Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show()
				}
			}
		}
		binding.editInfoBtn.setOnClickListener(this)
        binding.birthDateProfile.setOnClickListener(this)


    }
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			// The up arrow closes the screen instead of navigating to a parent activity.
			finish()
			return false
		}
		return super.onOptionsItemSelected(item)
	}
	
	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.edit_info_btn -> {
				// Falls back to a new View when nothing has focus, so the call below gets a view
				// instead of null.
				val currentFocusView = currentFocus ?: View(this)
				val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
				inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, NO_FLAG)
				// Only the length of the untrimmed text is checked, so "0123456789" passes and
				// nine characters show the toast.
				if (binding.phoneNumber.text.toString().length >= 10) {
					binding.editInfoBtn.visibility = View.GONE
					binding.progressEdit.visibility = View.VISIBLE
					// The button stays hidden and the progress bar stays visible until
					// userInfoLiveData emits.
					viewModel.editUserProfile(
						"",
						"",
						binding.phoneNumber.text.toString().trim(),
						binding.fullNameEt.text.toString().trim(),
						birthDate,
						gender,
						binding.emailEt.text.toString().trim(),
					)
				} else Toast.makeText(this, "Invalid phone number", Toast.LENGTH_LONG).show()
			}
            R.id.birth_date_profile -> {
                // The picker opens on today's date, and Calendar.MONTH is zero-based, as
                // DatePickerDialog expects.
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)




                // The selected date string is stored for the next edit and shown in the field.
                val datePickerDialog = DatePickerDialog(this, DateSelectListener { date ->
                    this.birthDate = date
                    binding.birthDateProfile.setText(date)
                }, year, month, day)



                datePickerDialog.show()



            }
		}
	}



    companion object
    {
        // Passing 0 to hideSoftInputFromWindow means no flags.
        const val NO_FLAG = 0

    }

}
