/*
 * Runs a product search screen where text typed into a field is sent to the products view model,
 * and its results fill a card list or are replaced by a message. performSearch and the observers
 * registered in onCreate share the binding and adapter, so onCreate must run before any search.
 * Favourite and cart view models report outcomes through their own observers, which dismiss a
 * tagged progress dialog and show a toast. A successful favourite add or removal re-runs the
 * search to refresh the cards.
 */
package com.telrario.paradise

import app.adapters.ProductCardAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.callbacks.EditorActionListener
import app.callbacks.ProductSearchListener
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.viewmodels.CartViewModel
import com.telrario.paradise.viewmodels.FavouriteViewModel
import com.telrario.paradise.viewmodels.ProductsViewModel
import androidx.appcompat.app.AppCompatDelegate
import com.telrario.paradise.databinding.ActivityProductSearchBinding
import app.ui.ProgressDialogFragment

class ProductSearchActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val productsViewModel: ProductsViewModel by viewModels()
    val cartViewModel: CartViewModel by viewModels()
    val favouriteViewModel: FavouriteViewModel by viewModels()
    /**
     * Null until onCreate builds it, hence the safe calls in the observers.
     */
    private var adapter: ProductCardAdapter? = null
    /**
     * Assigned first thing in onCreate; every listener and observer reads it, so touching it
     * earlier throws.
     */
    lateinit var binding: ActivityProductSearchBinding


    /**
     * Hides the keyboard before the empty check, so it closes even when the query is rejected.
     * Only a zero-length string is rejected, so a query of spaces is still sent.
     */
    fun performSearch(search: String) {
        // When nothing has focus, a fresh view stands in so there is still a view whose token can
        // be passed.
        val view: View = this.currentFocus ?: View(this)
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)

        if (search.isEmpty().not()) {
            // Shown here and hidden by the searchResults observer on both success and error, so a
            // spinner never outlives a result.
            binding.progressBarSearch.visibility = View.VISIBLE
            binding.messageSearch.visibility = View.GONE
            productsViewModel.searchProducts(search)
        } else {
            showToast(getString(R.string.search_empty))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This default applies to the whole process, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        supportActionBar?.title = getString(R.string.search)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        adapter = ProductCardAdapter(ProductSearchListener(this))
        binding.productsSearchRecycler.adapter = adapter

        // Clearing the list on every failure stops cards from an earlier query sitting next to an
        // error message.
        productsViewModel.searchResults.observe(this) { result ->
            binding.progressBarSearch.visibility = View.GONE
            when (result) {
                is NetworkResults.Success -> {
                    val data = result.data
                    // A response can succeed at the network level yet carry status false; its msg
                    // is then shown in place of the list.
                    if (data.status) {
                        adapter?.submitList(data.search_items)
                    } else {
                        // Submitting null empties the list.
                        adapter?.submitList(null)
                        binding.messageSearch.visibility = View.VISIBLE
                        binding.messageSearch.text = data.msg
                    }
                }
                is NetworkResults.Error -> {
                    result.exception.printStackTrace()
                    adapter?.submitList(null)
                    binding.messageSearch.visibility = View.VISIBLE
                    binding.messageSearch.text = getString(R.string.error)
                }
            }
        }

        // LiveData delivers to observers from STARTED, so a value replayed to a newly attached
        // observer arrives before RESUMED and is skipped here, along with anything delivered while
        // not resumed.
        favouriteViewModel.favouriteResult.observe(this) { result ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                dismissProgressDialog()
                when (result) {
                    is NetworkResults.Success -> {

                        val data = result.data
                        // Re-run the current search so the list reflects the change
                        if (data.status) {
                            // Uses the field's current text, which may differ from the query that
                            // produced the visible list.
                            productsViewModel.searchProducts(binding.searchEt.text.toString())
                        }
                        showToast(data.msg)
                    }
                    is NetworkResults.Error -> {
                        result.exception.printStackTrace()
                        showToast(getString(R.string.error))
                    }
                }
            }
        }

        // Same resumed guard and refresh as the favourite-add observer, for removals.
        favouriteViewModel.removeFavouriteResult.observe(this) { result ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                dismissProgressDialog()
                when (result) {
                    is NetworkResults.Success -> {

                        val data = result.data
                        if (data.status) {
                            productsViewModel.searchProducts(binding.searchEt.text.toString())
                        }
                        showToast(data.msg)
                    }
                    is NetworkResults.Error -> {
                        result.exception.printStackTrace()
                        showToast(getString(R.string.error))
                    }
                }
            }
        }

        // Adding to the cart does not change the search cards, so only the message is shown.
        cartViewModel.addToCartResult.observe(this) { result ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                dismissProgressDialog()
                when (result) {
                    is NetworkResults.Success -> {
                        showToast(result.data.msg)
                    }
                    is NetworkResults.Error -> {
                        result.exception.printStackTrace()
                        showToast(getString(R.string.error))
                    }
                }
            }
        }


        binding.searchBtn.setOnClickListener {
            performSearch(binding.searchEt.text.toString())
        }


        binding.searchEt.setOnEditorActionListener(EditorActionListener(this, 0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showProgressDialog() {
        val progressDialog = ProgressDialogFragment()
        // The tag must match the one dismissProgressDialog looks up.
        progressDialog.show(supportFragmentManager, "progress_dialog")
    }

    fun dismissProgressDialog() {
        val progressDialog =
            supportFragmentManager.findFragmentByTag("progress_dialog")
        // Only an added fragment is dismissed. Whatever is stored under this tag must be a
        // ProgressDialogFragment, or the cast throws.
        if (progressDialog != null && progressDialog.isAdded) (progressDialog as ProgressDialogFragment).dismiss()
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


}
