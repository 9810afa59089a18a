/*
 * One click listener whose action depends on an integer kind, with the target cast to the type
 * that kind expects. Kind 0 validates the email login form and starts a login coroutine. Kind 1
 * sends a category id of 0 to the adapter's callback. Kinds 2 and 3 close a dialog, and any other
 * value navigates up. Callers must pair each kind with a target of the matching type.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.adapters.CategoriesAdapter
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.telrario.paradise.EmailLoginActivity
import com.telrario.paradise.R
import kotlinx.coroutines.launch
import app.ui.BranchDialogFragment
import app.ui.PasswordResetFragment

class ShopClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each branch casts target without a check, so a mismatch such as kind 2 with a
        // NavController throws ClassCastException when clicked.
        when (kind) {
            0 -> {
                val activity = target as EmailLoginActivity

                // Hide the soft keyboard before validating the form
                val view: View = activity.currentFocus ?: View(activity)
                ((activity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)

                val playerId = activity.playerId.also { Log.e("****", it) }

                // Whitespace-only input counts as empty, and both fields are checked before
                // deciding, so each empty field shows its own error.
                var valid = activity.binding.emailSignIn.text.toString().trim().isEmpty().not()
                if (valid.not()) {
                    activity.binding.emailSignIn.error = activity.getString(R.string.required)
                }

                if (activity.binding.passwordEt.text.toString().trim().isEmpty()) {
                    activity.binding.passwordEt.error = activity.getString(R.string.required)
                    valid = false
                }

                if (valid) {
                    // The clicked view is hidden while login runs, which stops repeat taps;
                    // nothing in this listener shows it again.
                    activity.binding.progressBarLogin.visibility = View.VISIBLE
                    v.visibility = View.INVISIBLE

                    val vm = activity.userViewModel
                    // The untrimmed text is sent, even though validation trimmed it.
                    val email = activity.binding.emailSignIn.text.toString()
                    val password = activity.binding.passwordEt.text.toString()
                    val androidId: String =
                        Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                    // The login call runs in the view model's scope, so it is not tied to this
                    // click.
                    vm.viewModelScope.launch {
                        vm.loginUser(
                            email,
                            password,
                            androidId,
                            playerId
                        )
                    }
                }
            }

            1 -> {
                val adapter = target as CategoriesAdapter
                val args = Bundle()
                // This branch always sends category id 0.
                args.putInt("cate_id", 0)
                (adapter.onCategoryClick).invoke(args)
            }

            2 -> {
                val frag = target as BranchDialogFragment
                // If the fragment has no dialog, nothing happens.
                frag.dialog?.dismiss()
            }

            3 -> {
                val frag = target as PasswordResetFragment
                frag.dismiss()
            }

            else -> {
                // This branch handles every kind other than 0 to 3.
                val navController = target as NavController
                navController.navigateUp()
            }
        }
    }
}
