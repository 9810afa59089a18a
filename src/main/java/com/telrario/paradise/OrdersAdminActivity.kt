/*
 * Shows an admin list of invoices fetched through CartViewModel, applies the language saved in
 * shared preferences, and prints captured views on a thermal printer. onCreate launches
 * cartRetrieveInvoicesCoroutine, then observes invoicesResult: a successful response fills the
 * recycler through OrderAdminAdapter and InvoiceBinder, and any failure reveals messageOrders.
 * Swipe-to-refresh launches the same coroutine, and the same observer handles its result. The
 * static printView reads the public printer and printStage fields and does nothing while printer
 * is null.
 */
package com.telrario.paradise

import app.adapters.OrderAdminAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.LocaleList
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import app.callbacks.ClickDispatcher
import app.callbacks.InvoiceBinder
import app.callbacks.OrdersAdminViewHolder
import app.callbacks.ViewClickListener
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.viewmodels.CartViewModel
import app.paradise.coroutines.cartRetrieveInvoicesCoroutine
import app.locale.LocaleContextWrapper
import com.telrario.paradise.databinding.OrdersAdminBinding
import java.util.Locale
import kotlinx.coroutines.launch
import printer.ThermalPrinter

class OrdersAdminActivity : AppCompatActivity() {

    lateinit var binding : OrdersAdminBinding
    @JvmField var printer: ThermalPrinter? = null
    private val viewModel: CartViewModel by viewModels()
    @JvmField var printStage: Int = 1


    override fun attachBaseContext(newBase: Context?) {
        // This runs before onCreate, so the locale is in place before any view inflates. If "lang"
        // is absent, English is used; newBase!! throws if the base context is null.
        val newPrefs = newBase!!.getSharedPreferences("PARADISE_KEY", MODE_PRIVATE)
        val language = newPrefs?.getString("lang", "en")!!
        // Both the single locale and the default LocaleList are set to the stored language, so
        // resources resolve to it for this activity.
        val sharedPrefSettings = Locale(language)
        val config = newBase.resources.configuration
        config.setLocale(sharedPrefSettings)
        val localeList = LocaleList(sharedPrefSettings)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        // createConfigurationContext returns a new context carrying the changed configuration, and
        // that context is wrapped before being attached.
        val context: Context = newBase.createConfigurationContext(config)

        super.attachBaseContext(LocaleContextWrapper(context))
    }

    private fun captureBitmap(view: View): Bitmap {
        // The bitmap takes the view's current size, so the view must already be measured.
        // createBitmap throws if either dimension is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The view is laid out at the origin with its own size, so it draws from the canvas's
        // top-left corner.
        view.layout(ZERO_INDEX, ZERO_INDEX, view.width, view.height)
        view.draw(canvas)
        return bitmap
    }

    companion object {
        const val ZERO_INDEX = 0

        @JvmStatic
        fun printView(activity: OrdersAdminActivity, view: View) {
            if (activity.printStage <= 3) {  // Print only while printStage is at most 3
                activity.printer?.let { printer ->
                    try {
                        activity.captureBitmap(view)
                        // Stage 2 prints the passed view. Every other allowed stage prints
                        // binding.space instead.
                        val bitmap: Bitmap =
                            if (activity.printStage == 2) activity.captureBitmap(view)
                            else activity.captureBitmap(activity.binding.space)

                        printer.printBitmap(bitmap, OrdersAdminViewHolder(activity, view))

                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        Log.e("Printer", "RemoteException occurred: ${e.message}")
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = OrdersAdminBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This forces light mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        getSupportActionBar()?.hide()
        binding.lang.setOnClickListener(ViewClickListener(this, 1))

        binding.logout.setOnClickListener(ClickDispatcher(this, 0))

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, activeNetwork is null and the capabilities come back
        // null. That case also shows the error.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Show the error message when there is no Wi-Fi, cellular or Ethernet connection
        if (networkCapabilities == null || (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                    !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
            binding.messageOrders.visibility = TextView.VISIBLE
            binding.messageOrders.text = getString(R.string.error)
        }
        // The fetch still launches when offline, and its result arrives through the observer
        // below. viewModelScope cancels the fetch when the ViewModel is cleared.
        viewModel.viewModelScope.launch { viewModel.cartRetrieveInvoicesCoroutine() }
        viewModel.invoicesResult.observe(this) { result ->
            binding.swipeRefresh.isRefreshing = false
            binding.progressBarOrders.visibility = View.GONE
            when (result) {
                is NetworkResults.Success -> if (result.data.success) {
                    val adapter = OrderAdminAdapter(
                        result.data.data,
                        InvoiceBinder(this, result.data.data)
                    )
                    binding.ordersRecycler.adapter = adapter
                } else {
                    // This shows messageOrders with whatever text it already holds. The error
                    // string is only set by the connectivity check above.
                    binding.messageOrders.visibility = View.VISIBLE
                }

                is NetworkResults.Error -> {
                    binding.messageOrders.visibility = View.VISIBLE
                    result.exception.printStackTrace()
                }

                else -> {}
            }
        }
        // A refresh reuses the initial fetch. The existing adapter is replaced only when a new
        // successful result arrives.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.viewModelScope.launch { viewModel.cartRetrieveInvoicesCoroutine() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    }

}
