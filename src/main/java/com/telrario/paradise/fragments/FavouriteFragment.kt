/*
 * Shows the user's favourite products in a list, using FavouriteViewModel to fetch, add and remove
 * favourites and CartViewModel to change cart quantities. onViewCreated registers observers on the
 * view-model results and then requests the list. The favourite list itself is handled by
 * ResultObserver with FavouriteResultHandler. The other three observers hide the loading indicator
 * and show a message. setupFavouriteRecycler builds a fresh ProductAdapter whose callbacks show
 * loading and call a view model. For favourite changes, they also rebuild the adapter and fetch
 * again after a one-second delay.
 */
package com.telrario.paradise.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ProductActions
import app.adapters.ProductAdapter
import app.ui.BaseFragment
import app.ui.FavouriteResultHandler
import app.ui.ResultObserver
import com.telrario.paradise.ProductDetailActivity
import com.telrario.paradise.R
import com.telrario.paradise.databinding.FragmentFavouriteBinding
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProductItems
import com.telrario.paradise.viewmodels.CartViewModel
import com.telrario.paradise.viewmodels.FavouriteViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

/**
 * The base class holds the binding as a plain ViewBinding, so favouriteBinding casts it to the
 * concrete type.
 */
class FavouriteFragment : BaseFragment<ViewBinding>() {
    /**
     * viewModels() scopes both view models to this fragment.
     */
    private val favouriteViewModel: FavouriteViewModel by viewModels()
    private val cartViewModel: CartViewModel by viewModels()
    /**
     * Throws if read before inflateBinding has run or after the binding is cleared, so only touch
     * it while the view exists.
     */
    private val favouriteBinding get() = binding!! as FragmentFavouriteBinding
    /**
     * Replaced with a new instance on every setupFavouriteRecycler call, so any earlier adapter is
     * dropped.
     */
    @JvmField var favouriteAdapter: ProductAdapter? = null

    companion object {
        const val REFRESH_CODE = 0
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentFavouriteBinding.inflate(inflater, container, false)

    /**
     * Covers the notifyDataSetChanged call in the refresh listener.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = view.findNavController()

        // Only shows the offline message; the fetch below still runs.
        if (isNetworkAvailable().not()) {
            favouriteBinding.messageFavourite.visibility = View.VISIBLE
            favouriteBinding.messageFavourite.text = getString(R.string.error)
        }
        setupFavouriteRecycler()

        favouriteViewModel.favouriteListResult.observe(
            viewLifecycleOwner, ResultObserver(FavouriteResultHandler(this))
        )

        // On success the list is fetched again before the server message is shown. The delayed
        // coroutine in addFavourite also fetches, so one add can trigger two fetches.
        favouriteViewModel.favouriteResult.observe(viewLifecycleOwner) {
            hideLoading()
            when (it) {
                is NetworkResults.Success -> {
                    favouriteViewModel.retrieveFavourite()
                    showMessage(it.data.msg)
                }
                is NetworkResults.Error -> {
                    it.exception.printStackTrace()
                    showMessage(getString(R.string.error))
                }
            }
        }

        // Mirrors the add observer: a fetch after success, or a generic error message after
        // failure.
        favouriteViewModel.removeFavouriteResult.observe(viewLifecycleOwner) {
            hideLoading()
            when (it) {
                is NetworkResults.Success -> {
                    favouriteViewModel.retrieveFavourite()
                    showMessage(it.data.msg)
                }
                is NetworkResults.Error -> {
                    it.exception.printStackTrace()
                    showMessage(getString(R.string.error))
                }
            }
        }

        // Cart updates only report a message; the favourite list is not fetched again.
        cartViewModel.addToCartResult.observe(viewLifecycleOwner) {
            hideLoading()
            when (it) {
                is NetworkResults.Success -> {
                    showMessage(it.data.msg)
                }
                is NetworkResults.Error -> {
                    it.exception.printStackTrace()
                    showMessage(getString(R.string.error))
                }
            }
        }

        // Called after every observer is registered, so the first result has somewhere to go.
        favouriteViewModel.retrieveFavourite()
        // Rebuilds the adapter and fetches again. The spinner is stopped at once, without waiting
        // for the result.
        favouriteBinding.favouriteRefreshLayout.setOnRefreshListener {
            favouriteAdapter?.notifyDataSetChanged()
            favouriteBinding.messageFavourite.visibility = View.GONE
            setupFavouriteRecycler()
            favouriteViewModel.retrieveFavourite()
            favouriteBinding.favouriteRefreshLayout.isRefreshing = false
        }

        favouriteBinding.includeTab.backButton.setOnClickListener { navController.popBackStack() }
        favouriteBinding.includeTab.tabTitle.text = getString(R.string.favourite)
    }

    private fun setupFavouriteRecycler() {
        // Each callback that shows loading relies on one of the observers above to hide it.
        favouriteAdapter = ProductAdapter(object : ProductActions {
            override fun addFavourite(productId: Int) {
                showLoading()
                favouriteViewModel.addToFavourite(productId.toString())
                // Waits a fixed second after the add is requested, whether or not it has finished,
                // then rebuilds and fetches again.
                lifecycleScope.launch {
                    delay(1000L)
                    setupFavouriteRecycler()
                    favouriteViewModel.retrieveFavourite()
                }
            }

            // productId is passed as a string; quantity is forwarded unchanged.
            override fun updateQuantity(productId: Int, quantity: String) {
                showLoading()
                cartViewModel.addToCart(productId.toString(), quantity)
            }

            // product may be null and is still put under the "product" key for
            // ProductDetailActivity to read.
            override fun openProduct(product: ProductItems?) {
                val intent = Intent(context, ProductDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("product", product)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            override fun removeFavourite(productId: Int) {
                showLoading()
                favouriteViewModel.removeFavourite(productId.toString())
                lifecycleScope.launch {
                    // Same fixed one-second wait as in addFavourite, so the removed item is not
                    // fetched back from a list that has not yet changed.
                    delay(1000L)
                    setupFavouriteRecycler()
                    favouriteViewModel.retrieveFavourite()
                }
            }
        })
        // A new layout manager is set each time the adapter is rebuilt.
        favouriteBinding.favouriteRecycler.layoutManager = LinearLayoutManager(context)
        favouriteBinding.favouriteRecycler.adapter = favouriteAdapter
    }
}
