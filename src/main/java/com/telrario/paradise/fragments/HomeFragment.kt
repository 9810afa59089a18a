/*
 * Builds the shop's home screen: an auto-advancing image slider, a list of categories with their
 * products, a cart count badge, and buttons for the drawer, the cart and search. Loads are started
 * on three fragment-scoped view models, and the results come back through LiveData observers that
 * update the binding. Product callbacks from the adapter also show a progress indicator, and the
 * matching result observer hides it again. onViewCreated wires the observers and click listeners
 * once per view. onResume refetches the slider and categories and rebuilds the category adapter.
 */
package com.telrario.paradise.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrario.paradise.CategoriesActivity
import com.telrario.paradise.HomeActivity
import com.telrario.paradise.ProductDetailActivity
import com.telrario.paradise.ProductSearchActivity
import com.telrario.paradise.R
import com.telrario.paradise.models.CategoriesItems
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.models.ProductItems
import com.telrario.paradise.viewmodels.CartViewModel
import com.telrario.paradise.viewmodels.FavouriteViewModel
import com.telrario.paradise.viewmodels.ProductsViewModel
import app.adapters.CategoriesAdapter
import app.adapters.ProductActions
import app.adapters.SliderImageAdapter
import com.telrario.paradise.databinding.FragmentHomeBinding
import app.ui.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener {

    /**
     * Each view model comes from viewModels(), so it is scoped to this fragment and keeps its
     * LiveData across view re-creation.
     */
    val productsViewModel: ProductsViewModel by viewModels()
    private val cartViewModel: CartViewModel by viewModels()
    private val favouriteViewModel: FavouriteViewModel by viewModels()

    /**
     * Stays null until onViewCreated runs, and onClick uses a safe call, so a cart tap before then
     * does nothing.
     */
    private var navController: NavController? = null

    /**
     * Replaced by a new instance on every setupCateProductsRecycler call, which runs from both
     * onViewCreated and onResume.
     */
    private var categoryProductsAdapter: CategoriesAdapter? = null
    /**
     * Assigned only when a slider load succeeds; the slider coroutine reads it only after that
     * assignment.
     */
    private lateinit var imageAdapter: SliderImageAdapter
    /**
     * Holds the running auto-advance loop, so a new slider result can cancel the old loop before
     * starting another.
     */
    private var sliderJob: Job? = null

    private val emptyRunnable = Runnable { }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * attachToRoot is false because the fragment attaches the returned view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return  FragmentHomeBinding.inflate(inflater, container, false)
    }



    /**
     * Every result hides the progress bar and stops the swipe spinner. A successful response with
     * status false shows the server's msg instead of updating the list.
     */
    private fun observeCategoryProducts(){
        productsViewModel.categoryProductsLiveData.observe(viewLifecycleOwner){results ->
            binding!!.progressHome.visibility = View.GONE
            binding!!.swipeToRefreshHome.isRefreshing = false
            when(results){
                is NetworkResults.Success -> {
                    if (results.data.status){
                       val list = results.data.categories_with_items.toMutableList()
                        // extra first item with empty values, placed before the categories
                        list.add(0, CategoriesItems(-1,"","","","",-1, emptyList()))
                        // The first visible position is read before submitList and restored
                        // afterwards, so a refresh keeps the scroll place. If row 3 was at the
                        // top, the list scrolls back to 3. That index already counts the
                        // placeholder at index 0.
                        val linLayoutManager = binding!!.productsCatRecycler.layoutManager as LinearLayoutManager
                        val position = linLayoutManager.findFirstVisibleItemPosition()
                        categoryProductsAdapter?.submitList(list)
                        linLayoutManager.scrollToPosition(position)
                    }
                    else{
                        binding!!.messageHome.text = results.data.msg
                        binding!!.messageHome.visibility = View.VISIBLE
                    }
                }
                is NetworkResults.Error ->{
                    binding!!.messageHome.visibility = View.VISIBLE
                    binding!!.messageHome.text = getString(R.string.error)
                    results.exception.printStackTrace()
                }
            }
        }
    }

    /**
     * The adapter gets two things: ProductActions callbacks for the product rows, and a lambda
     * that opens CategoriesActivity with a bundle from the adapter.
     */
    fun setupCateProductsRecycler() {
        // "cate_id" is read with a default of 0 and written back under the same key, so a bundle
        // without it reaches CategoriesActivity with an explicit 0.
        val resultLauncher = { bundle: Bundle ->
            val intent = Intent(context, CategoriesActivity::class.java)
            bundle.putInt("cate_id", bundle.getInt("cate_id", 0))
            intent.putExtras(bundle)
            startActivity(intent)
        }
        categoryProductsAdapter = CategoriesAdapter(object : ProductActions{
            override fun updateQuantity(productId: Int, quantity: String) {
                // The addToCartResult observer in onViewCreated hides this progress indicator
                // again.
                showProgress()
                cartViewModel.addToCart(productId.toString(), quantity)
                // reload the cart a little later to refresh the cart count
                lifecycleScope.launch {
                    // Runs in the fragment's lifecycleScope, not the view's. The result reaches
                    // retrieveCartResult, whose observer rewrites cartCount.
                    delay(3000L)
                    cartViewModel.retrieveCart("1", "0")
                }
            }

            override fun openProduct(product: ProductItems) {
                val intent = Intent(context, ProductDetailActivity::class.java)
                val bundle = Bundle()
                // ProductDetailActivity receives the whole product as a Parcelable under
                // "product".
                bundle.putParcelable("product", product)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            override fun addFavourite(productId: Int) {
                // Hidden by the favouriteResult observer, which also reloads the categories on
                // success.
                showProgress()
                favouriteViewModel.addToFavourite( productId.toString())
            }

            override fun removeFavourite(productId: Int) {
                // Hidden by the removeFavouriteResult observer, which also reloads the categories
                // on success.
                showProgress()
                favouriteViewModel.removeFavourite( productId.toString())
            }

        },resultLauncher)



        binding!!.productsCatRecycler.setHasFixedSize(true)
        binding!!.productsCatRecycler.adapter = categoryProductsAdapter

    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when(v?.id){
            R.id.drawer_btn -> {
                // The cast requires this fragment to be hosted by HomeActivity; any other host
                // makes it throw.
                val homeActivity = requireActivity() as HomeActivity
                if (homeActivity.binding.drawerLayout.isDrawerOpen(Gravity.START)){
                    homeActivity.binding.drawerLayout.closeDrawer(Gravity.START)
                }
                else{
                    homeActivity.binding.drawerLayout.openDrawer(Gravity.START)
                }
            }
            R.id.cart_icon ->{
                navController?.navigate(R.id.action_homeFragment_to_cartFragment)
            }
            R.id.search_products_btn ->{
                startActivity(Intent(context, ProductSearchActivity::class.java))
            }
        }
    }

    /**
     * The categories observer is attached after the fetch is started. LiveData gives a new
     * observer its latest value, so the list fills even if the result is already there.
     * super.onResume runs last.
     */
    override fun onResume() {
        productsViewModel.retrieveHomeSlider()
        productsViewModel.retrieveProductCategories()
        setupCateProductsRecycler()
        observeCategoryProducts()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // A missing network only shows the error message; the loads below are still started.
        if (!isNetworkAvailable()) {
            binding!!.messageHome.visibility = View.VISIBLE
            binding!!.messageHome.text = getString(R.string.error)
        }
        setupCateProductsRecycler()
        cartViewModel.retrieveCartResult.observe(viewLifecycleOwner){
            when(it){
                is NetworkResults.Success -> {
                    if (it.data.status){
                        // The badge shows how many entries user_cart has, and a status of false
                        // shows 0.
                        binding!!.cartCount.text = it.data.user_cart.size.toString()
                    }
                    else{
                        binding!!.cartCount.text = "0"
                    }
                }
                is NetworkResults.Error -> {
                    it.exception.printStackTrace()
                    showToast(getString(R.string.error))
                }
            }
        }
        cartViewModel.retrieveCart("1", "0")
        productsViewModel.retrieveProductCategories()
        productsViewModel.sliderLiveData.observe(viewLifecycleOwner){
            when(it){
                is NetworkResults.Success -> {
                    if (it.data.status){
                        // Every successful result builds a new adapter from the returned sliders.
                        imageAdapter = SliderImageAdapter(it.data.sliders)
                        binding!!.slider.adapter = imageAdapter
                        // The slider moves one slide to the right every 3 seconds, back to the
                        // first after the last.
                        sliderJob?.cancel()
                        sliderJob = viewLifecycleOwner.lifecycleScope.launch {
                            while (true) {
                                delay(3000L)
                                // The loop stops once the view's binding is gone. The itemCount
                                // check avoids a modulo by zero. With 4 slides and current item 3,
                                // (3 + 1) % 4 gives 0.
                                val slider = binding?.slider ?: break
                                if (imageAdapter.itemCount > 0) slider.currentItem = (slider.currentItem + 1) % imageAdapter.itemCount
                            }
                        }
                    }
                }
                is NetworkResults.Error -> {
                    binding!!.messageHome.visibility = View.VISIBLE
                    binding!!.messageHome.text = getString(R.string.error)
                    it.exception.printStackTrace()
                }
            }
        }
        observeCategoryProducts()
        //recieve the value form favourite view model live data
        favouriteViewModel.favouriteResult.observe(viewLifecycleOwner){
            // A value redelivered when the observer becomes active arrives while the state is
            // STARTED, not RESUMED, so it is ignored. An old favourite result therefore shows no
            // second toast on return.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                hideProgress()
                when (it) {
                    is NetworkResults.Success -> {
                        // Reloading the categories lets observeCategoryProducts redraw the
                        // favourite state of the products.
                        productsViewModel.retrieveProductCategories()
                        showToast(it.data.msg)
                    }
                    is NetworkResults.Error -> {
                        it.exception.printStackTrace()
                        showToast(getString(R.string.error))
                    }
                }
            }
        }
        favouriteViewModel.removeFavouriteResult.observe(viewLifecycleOwner){
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                hideProgress()
                when (it) {
                    is NetworkResults.Success -> {
                        productsViewModel.retrieveProductCategories()
                        showToast(it.data.msg)
                    }
                    is NetworkResults.Error -> {
                        it.exception.printStackTrace()
                        showToast(getString(R.string.error))
                    }
                }
            }
        }
        cartViewModel.addToCartResult.observe(viewLifecycleOwner){
            // The same RESUMED check as above applies. On success only the message is shown; the
            // badge is refreshed by the delayed retrieveCart in updateQuantity.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                hideProgress()
                when (it) {
                    is NetworkResults.Success -> {
                        showToast(it.data.msg)
                    }
                    is NetworkResults.Error -> {
                        it.exception.printStackTrace()
                        showToast(getString(R.string.error))
                    }
                }
            }
        }
        // The spinner is stopped in observeCategoryProducts when the result arrives.
        binding!!.swipeToRefreshHome.setOnRefreshListener { productsViewModel.retrieveProductCategories() }

        // The three buttons share this fragment as their listener and are told apart by id in
        // onClick.
        binding!!.drawerBtn.setOnClickListener(this)
        binding!!.cartIcon.setOnClickListener(this)
        binding!!.searchProductsBtn.setOnClickListener(this)
    }

    /**
     * The slider loop is not stopped here. It ends when the view lifecycle scope is cancelled or
     * when binding becomes null.
     */
    override fun onPause() {
        super.onPause()
    }
}
