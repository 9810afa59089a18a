/*
 * Hosts the main screen: it applies the saved language before the activity's context exists, links
 * the bottom bar and the drawer menu to one navigation controller, and observes a cart view model
 * and a branch view model. At start it requests the cart, and a null or empty cart list opens a
 * branch picker that cannot be cancelled. The chosen branch goes to the branch view model. A
 * successful update stores the returned branch id in the "PARADISE_KEY" preferences and reloads
 * the home destination. A false status offers to open the cart instead. Drawer entries for account
 * screens send guests, whose stored uid is "0", to MainActivity.
 */
package com.telrario.paradise

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.callbacks.BottomNavItemListener
import app.callbacks.CloseDialogListener
import app.callbacks.FavouriteMenuClickListener
import app.callbacks.OpenCartListener
import app.ui.BranchDialogFragment
import app.locale.LocaleContextWrapper
import com.telrario.paradise.databinding.HomeBinding
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.UpdateUserBranchModel
import com.telrario.paradise.models.UserCartModel
import com.telrario.paradise.viewmodels.BranchViewModel
import com.telrario.paradise.viewmodels.CartViewModel
import com.google.android.material.navigation.NavigationView
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * The class is its own drawer listener, so every drawer tap reaches onNavigationItemSelected once
 * onCreate has replaced the listener that setupWithNavController installed.
 */
class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {


    /**
     * Both view models come from viewModels(), so they are scoped to this activity and outlive
     * configuration changes.
     */
    private val branchViewModel: BranchViewModel by viewModels()

    private val viewModel: CartViewModel by viewModels()

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    lateinit var binding: HomeBinding

    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * The system calls this before onCreate, so the locale must be applied here for every resource
     * loaded later to use it. For example, a stored "ar" builds Locale("ar") and puts it both in
     * the configuration and in a one-entry LocaleList. A missing value falls back to "en".
     */
    override fun attachBaseContext(context: Context?) {
        // Preferences are read through the incoming context because the activity's own base
        // context is not attached yet. A null context throws at the "!!".
        val lang = context!!.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)
            ?.getString("lang", "en")

        val locale = Locale(lang!!)
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)

        val localeList = LocaleList(locale)
        // This changes the process-wide default locale list, not only this activity's
        // configuration.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)

        // The wrapper is built from a context created with the changed configuration, so resources
        // resolved through this activity use the stored language.
        val localeContext: Context = context.createConfigurationContext(configuration)
        super.attachBaseContext(LocaleContextWrapper(localeContext))

    }


    /**
     * The CANCELABLE flag travels in the dialog's arguments. The picker is shown with false when
     * the cart is empty, which forces a choice, and with true from the drawer's change-branch
     * entry.
     */
    private fun showBranchDialog(isCancelable: Boolean) {

        val dialog = BranchDialogFragment()
        val bundle = bundleOf("CANCELABLE" to isCancelable)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "DIALOG")
        // The listener is tied to the dialog under the key "BRANCH_DIALOG". It reads the int
        // "BRANCH", which is 0 if absent, and passes it as text. For example, 3 becomes
        // updateBranch("3"), and its outcome arrives in the updateBranchResult observer below.
        dialog.setFragmentResultListener("BRANCH_DIALOG") { _, bundle ->
            val status = bundle.getInt("BRANCH")
            branchViewModel.updateBranch(status.toString())
        }


    }


    /**
     * Shown when a branch update comes back with a false status. The positive button opens the
     * cart through OpenCartListener, and the negative button uses the shared CloseDialogListener
     * instance.
     */
    private fun showReplaceDialog() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.clear_cart_message))
            .setPositiveButton(getString(R.string.open_cart), OpenCartListener(this))
            .setNegativeButton(getString(R.string.close), CloseDialogListener.INSTANCE)
            .create()
            .show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and before any lookup of binding views or
        // the nav host fragment.
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // Night mode is fixed to off for the app's default, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Built from the graph, so only the graph's start destination counts as top level for up
        // navigation.
        appBarConfiguration = AppBarConfiguration(navController.graph)

        setupActionBarWithNavController(navController, appBarConfiguration)


        // Setup the bottom navigation view with the nav controller
        binding.bottomNavigationView.apply {
            setupWithNavController(navController)
        }

        // Setup the navigation menu
        binding.navMenu.apply {
            setupWithNavController(navController)
        }


        // This replaces the selection listener set by setupWithNavController, so tab taps go
        // through BottomNavItemListener.
        binding.bottomNavigationView.setOnItemSelectedListener(BottomNavItemListener(this))

        binding.navMenu.setNavigationItemSelectedListener(this)

        // The "0" default makes a missing uid count as a guest.
        val uid = getSharedPreferences("PARADISE_KEY", MODE_PRIVATE)?.getString("uid", "0")!!

        // a uid of "0" means a guest user
        if (uid == "0") {
            binding.bottomNavigationView.menu.findItem(R.id.favouriteFragment)
                .setOnMenuItemClickListener(FavouriteMenuClickListener(this))

            binding.navMenu.menu.findItem(R.id.logout)
                .setVisible(false)

        }

        // The observer is registered before retrieveCart is called below, so the request's result
        // is handled as soon as it is posted.
        viewModel.retrieveCartResult.observe(this) { it ->
            when (it) {
                is NetworkResults.Success -> {
                    val userCart = it.data as UserCartModel
                    // Both a null and an empty list open the non-cancellable picker. A non-empty
                    // cart shows nothing.
                    if (userCart.user_cart.isNullOrEmpty()) {
                        showBranchDialog(false)
                    }
                }
                is NetworkResults.Error -> {
                    it.exception.printStackTrace()
                }
            }
        }
        viewModel.retrieveCart("1", "0")

        // observe the update branch result
        branchViewModel.updateBranchResult.observe(this) { it ->
            when (it) {
                is NetworkResults.Success -> {
                    // Only a non-empty server message is shown as a toast.
                    if ((it.data as UpdateUserBranchModel).msg != "") {
                        Toast.makeText(
                            this,
                            (it.data as UpdateUserBranchModel).msg.toString(),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    Log.e("****", "onCreate: ${it.data}")
                    // On a true status the branch id from the returned user record is saved under
                    // "branch_id" before the home screen reloads.
                    if ((it.data as UpdateUserBranchModel).status) {
                        getSharedPreferences("PARADISE_KEY", MODE_PRIVATE).edit {
                            val id = (it.data as UpdateUserBranchModel).user.user_branch_id
                            putInt("branch_id", id)
                        }

                        // Popping the current entry and then navigating to homeFragment recreates
                        // the home destination, so it reflects the new branch.
                        navController.popBackStack()
                        navController.navigate(R.id.homeFragment, null)
                    } else {
                        showReplaceDialog()
                    }

                }
                is NetworkResults.Error -> {
                    // Cancellation errors are only logged. Every other error shows the generic
                    // error toast.
                    if (it.exception !is CancellationException)
                        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG)
                            .show()
                    else
                        it.exception.printStackTrace()
                }

            }

        }
    }


    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
    }

    /**
     * The drawers close first for every tap. Handled ids return true, and any other id returns
     * false without further action.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        binding.drawerLayout.closeDrawers()

        when (item.itemId) {
            R.id.my_orders -> {

                val sPref =
                    getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)
                val uid = sPref?.getString("uid", "0")
                // Each account entry repeats this guest test: "0" or a missing uid leads to
                // MainActivity, and any other uid opens the entry's screen.
                val isGuest: Boolean = uid == "0"

                if (isGuest) {
                    Toast.makeText(this, getString(R.string.guest_login), Toast.LENGTH_LONG).show()
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                }

                if (!isGuest) {
                    val intent = Intent(this, OrdersActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.profile -> {

                val sPref =
                    getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)
                val uid = sPref?.getString("uid", "0")
                val isGuest: Boolean = uid == "0"

                if (isGuest) {
                    Toast.makeText(this, getString(R.string.guest_login), Toast.LENGTH_LONG).show()
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                }

                if (!isGuest) {
                    val intent = Intent(this, ProfileActivity::class.java)
                    startActivity(intent)
                }

            }
            R.id.saved_address -> {
                val sPref =
                    getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)
                val uid = sPref?.getString("uid", "0")
                val isGuest: Boolean = uid == "0"

                if (isGuest) {
                    Toast.makeText(this, getString(R.string.guest_login), Toast.LENGTH_LONG).show()
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                }

                if (!isGuest) {
                    val intent = Intent(this, AddressCreationActivity::class.java)
                    // The address screen is opened with is_update set to true.
                    intent.putExtras(bundleOf("is_update" to true))
                    startActivity(intent)
                }

            }
            R.id.language -> {
                val intent = Intent(this, LanguageActivity::class.java)
                startActivity(intent)
            }
            R.id.about_us -> {
                val sPref = getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)
                // Any stored language other than "en" selects the "ar" path. For example, a stored
                // "fr" still loads the page under "ar/front-end/aboutUs".
                val lang: String = sPref?.getString("lang", "en")!!

                val about = if (lang == "en") {
                    getString(R.string.site_url) + "en/front-end/aboutUs"
                } else {
                    getString(R.string.site_url) + "ar/front-end/aboutUs"
                }

                val intent = Intent(this, InfoWebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("web_url", about)
                bundle.putString("title", getString(R.string.about_us))
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.contact_us -> {
                val sPref = getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)
                val lang: String = sPref?.getString("lang", "en")!!

                // The same rule as About us picks the language segment of the contact page URL.
                val contact = if (lang == "en") {
                    getString(R.string.site_url) + "en/front-end/contact_us"
                } else {
                    getString(R.string.site_url) + "ar/front-end/contact_us"
                }

                val intent = Intent(this, InfoWebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("web_url", contact)
                bundle.putString("title", getString(R.string.contact_us))
                intent.putExtras(bundle)
                startActivity(intent)
            }

            R.id.change_branch -> {
                showBranchDialog(true)
            }
            R.id.logout -> {
                // clear() removes every key in this file, including uid, lang and branch_id, so
                // the next attachBaseContext falls back to "en" and the next uid check sees a
                // guest.
                getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).edit {
                    clear()
                }
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // cannot return to the logged-out home.
                finish()
            }
            else -> return false
        }


        return true
    }


    /**
     * An open drawer consumes the first Back press. Only a closed drawer lets the default back
     * handling run.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

}
