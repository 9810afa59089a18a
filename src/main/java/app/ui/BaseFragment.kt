/*
 * Gives fragments a view binding whose lifetime follows the view, one reusable loading dialog,
 * toasts and a network check. Subclasses supply only inflateBinding; the final lifecycle overrides
 * set binding in onCreateView and clear it in onDestroyView, so it is non-null only between those
 * two calls. Several methods are plain aliases of showLoading, dismissLoading and showToast.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    @JvmField var binding: VB? = null
    @JvmField var context: Context? = null
    /**
     * One dialog instance per fragment, shown and dismissed again and again through the methods
     * below.
     */
    var loadingDialog = ProgressDialogFragment()
    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB


    fun showLoading() {
        // Skips showing when this dialog instance is already added, so it is never added twice to
        // childFragmentManager; it is added at once, so a second call sees it.
        if (!loadingDialog.isAdded && !loadingDialog.isResumed)
            loadingDialog.showNow(childFragmentManager, "base_fragment")
    }

    fun showProgress() = showLoading()

    fun dismissLoading() {
        // A call made while the dialog is not added does nothing.
        if (loadingDialog.isAdded)
            loadingDialog.dismiss()
    }

    fun hideLoading() = dismissLoading()

    fun hideProgress() = dismissLoading()

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept in the fragment's own field, so subclasses can read it from attach onward.
        this.context = context
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding!!.root
    }

    final override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(message: String) = showToast(message)

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities, as when there is no active network, give false; otherwise only a
        // cellular, Wi-Fi or Ethernet transport counts, so a network with some other transport
        // alone gives false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
