/*
 * Runs the app's network calls and coroutine jobs against a local ShopBackend started fresh for
 * each test, with ApiClient pointed at its URL. Every result goes through data(), which either
 * unwraps a success or fails the test with the error's own exception. Tests cover sign-up and
 * login, the catalogue, carts, favourites, addresses, checkout with invoices, and the site's plain
 * pages. Data made in one test does not carry into the next, because each test gets a new backend.
 */
package app.repository.calls

import android.provider.Settings
import app.api.ApiClient
import app.paradise.coroutines.userLoginJob
import app.paradise.coroutines.userSignUpJob
import backend.ShopBackend
import com.telrario.paradise.models.NetworkResults
import com.telrario.paradise.viewmodels.UserViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** The backend calls, as the app makes them, against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class ApiRepositoryTest {
    private lateinit var backend: ShopBackend

    @Before fun start() {
        // A new backend per test keeps carts, favourites and users from leaking between tests.
        // stop() in @After shuts it down again.
        backend = ShopBackend.start(0)
        // Every call made through ApiClient after this line goes to this test's backend.
        ApiClient.baseUrl = backend.url()
    }

    @After fun stop() = backend.stop()

    /**
     * An Error result rethrows its own exception, so the failure shows the real cause instead of a
     * bare assertion.
     */
    private fun <T> data(result: NetworkResults<T>?): T = when (result) {
        is NetworkResults.Success -> result.data
        is NetworkResults.Error -> throw result.exception
        // A null result means the call or job left nothing behind, which is a failure too.
        null -> throw AssertionError("no result")
    }

    /** A customer signs up, so the branch has someone to sell to; returns the user id. */
    private fun customer(email: String) = runBlocking {
        val registered = data(UserSignUpCall("en", email, "pw1234", "pw1234", "dev", email.take(5), "Sara", "2000-01-01",
            "phoneRegister", "2", null)())
        // The backend's message is the assertion text, so a refused sign-up explains itself.
        assertTrue(registered.msg, registered.status)
        registered.user.id.toString()
    }

    @Test fun signUpVerifyAndLogIn() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Anything that reads the device id from Settings.Secure, as SessionPrefs.accessToken
        // does, now gets device-1, matching the id passed to the jobs.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val vm = UserViewModel(app)
        vm.userSignUpJob("sara@mail.test", "pw1234", "pw1234", "device-1", "0555000111", "Sara", null, "2000-01-01", "phoneRegister", "2")
        // The job has finished by the time it returns inside runBlocking, so the live data already
        // holds the sign-up result.
        val user = data(vm.registerLiveData.value).user
        assertEquals("customer", user.user_type)
        assertTrue(data(SendOtpCodeCall("en", user.id.toString(), user.otpCode)).status)

        // A wrong password gives a result with status false, not an Error, so data() returns it
        // normally.
        vm.userLoginJob("sara@mail.test", "wrong", "device-1", "player")
        assertFalse(data(vm.loginLiveData.value).status)
        // Signing in with the phone number given at sign-up reaches the same user as the e-mail.
        vm.userLoginJob("0555000111", "pw1234", "device-1", "player")
        assertEquals(user.id, data(vm.loginLiveData.value).user!!.id)
    }

    @Test fun catalogue() = runBlocking {
        assertEquals("Downtown", data(ApiRepository.BranchesCall("en")).branches[0].name_en)
        val sections = data(ApiRepository.GetProductsCategoriesCoroutine("en", "0", "t")).categories_with_items
        // Three sections hold 2, 2 and 1 items; only products 1 and 3 are on sale.
        assertEquals(listOf(2, 2, 1), sections.map { it.items.size })
        assertEquals(listOf(1, 3), data(ApiRepository.GetProductsOnSaleCoroutine("en", "0", "t")).items.map { it.id })
        assertEquals(listOf(2), data(ApiRepository.GetRelatedProductsCoroutine("en", "0", "1", "t")).items.map { it.id })
        // An Arabic query with language "ar" must match product 3 by its Arabic name.
        assertEquals(listOf(3), data(ApiRepository.ProductSearchCall("ar", "1", "تفاح", "t")).search_items.map { it.id })
        assertEquals(2, data(ApiRepository.retrieveHomeScreenSlider("en")).sliders.size)
        // An unknown product id gives status false rather than an error.
        assertFalse(data(ApiRepository.GetRelatedProductsCoroutine("en", "0", "99", "t")).status)
    }

    @Test fun guestAndUserCarts() = runBlocking {
        assertTrue(data(ApiRepository.AddToCartCall("en", "0", "1", "2.0", "guest-a")).status)
        // Adding the same product again adds to its quantity (2.0 + 1.0 = 3.0), while updateCart
        // sets product 3's quantity outright.
        ApiRepository.AddToCartCall("en", "0", "1", "1.0", "guest-a")
        ApiRepository.updateCart(lang = "en", userId = "0", productId = "3", qty = "2.0", token = "guest-a")
        val cart = data(ApiRepository.CartCall("en", "0", "guest-a", "2", "0"))
        assertEquals(listOf(1 to 3.0, 3 to 2.0), cart.user_cart.map { it.item_id to it.sale_quantity })
        assertEquals("30.0", cart.sub_total)   // 3 x 5.0 on sale + 2 x 7.5 on sale
        assertEquals("10", cart.delivery_fees)
        // Carts are kept apart by token and by user id, so another guest token, or user 1 with the
        // same token, sees an empty cart.
        assertTrue(data(ApiRepository.CartCall("en", "0", "guest-b", "1", "0")).user_cart.isEmpty())
        assertTrue(data(ApiRepository.CartCall("en", "1", "guest-a", "1", "0")).user_cart.isEmpty())
        assertTrue(data(ApiRepository.deleteFromCart(lang = "en", userId = "0", "1", token = "guest-a")).status)
        // Deleting an item that is already gone reports status false.
        assertFalse(data(ApiRepository.deleteFromCart(lang = "en", userId = "0", "1", token = "guest-a")).status)
    }

    @Test fun favourites() = runBlocking {
        assertEquals("3", data(ApiRepository.AddToFavouriteCall("en", "1", "3")).favorite_id)
        val liked = data(ApiRepository.FavouriteCall("en", "1")).user_favorites.single()
        assertEquals(3 to 1, liked.id to liked.favorite_status)
        assertTrue(data(ApiRepository.RemoveFavouriteCall("en", "1", "3")).status)
        assertTrue(data(ApiRepository.FavouriteCall("en", "1")).user_favorites.isEmpty())
        // Guest id "0" cannot keep favourites.
        assertFalse(data(ApiRepository.AddToFavouriteCall("en", "0", "3")).status)
    }

    @Test fun addresses() = runBlocking {
        val add = ApiRepository.addUserLocation(language = "en", userId = "1", title = "Home", street = "King Rd", city = "Riyadh",
            area = "Olaya", latitude = "24.7", longitude = "46.6", building = "12", apartment = "3")
        assertTrue(data(add).status)
        // The new address's id comes from the list, because the update and delete calls need it.
        val id = data(ApiRepository.UserLocationsCall("en", "1")).user_locations.single().id.toString()
        ApiRepository.updateUserLocation(language = "en", userId = "1", title = "Home", street = "King Rd", city = "Jeddah",
            area = "Olaya", latitude = "24.7", longitude = "46.6", building = "12", apartment = "3", locationId = id)
        val saved = data(ApiRepository.UserLocationsCall("en", "1")).user_locations.single()
        assertEquals(listOf("Jeddah", "Olaya", "King Rd", "12"), listOf(saved.city, saved.area, saved.street, saved.building_number))
        assertTrue(data(ApiRepository.deleteUserLocation(language = "en", locationId = id)).status)
        // A second delete of the same id finds nothing and reports status false.
        assertFalse(data(ApiRepository.deleteUserLocation(language = "en", locationId = id)).status)
    }

    @Test fun checkoutMakesInvoicesForCustomerAndBranch() = runBlocking {
        val id = customer("buyer@mail.test")
        // The customer is tied to branch 1, so that branch later sees the invoice.
        assertTrue(data(ApiRepository.updateUserBranches(lang = "en", id, "1", "t")).status)
        ApiRepository.AddToCartCall("en", id, "2", "2.5", "t")   // 2.5 x 4.0
        assertFalse(data(ApiRepository.checkPromoCode(lang = "en", userId = id, "NOPE")).status)
        // PARADISE10 takes 1.0 off the 10.0 cart here; an unknown code is refused.
        assertEquals(1.0, data(ApiRepository.checkPromoCode(lang = "en", userId = id, "PARADISE10")).promo_data.promo_amount, 1e-9)
        assertTrue(data(ApiRepository.CartCheckoutCall("en", id, "0", "1", "1", "PARADISE10")).status)

        val invoice = data(ApiRepository.GetInvoicesCoroutine("en", id)).invoices.single()
        assertEquals(10.35, invoice.total_price_tax, 1e-9)   // (10 - 1) + 15% tax, picked up
        // The branch side, asked as user 1, sees the customer's name on the invoice; the customer
        // asking for branch invoices gets success false.
        assertEquals("Sara", data(ApiRepository.retrieveBranchInvoices(lang = "ar", userId = "1")).data.single().name)
        assertFalse(data(ApiRepository.retrieveBranchInvoices(lang = "ar", userId = id)).success)
        // A checkout empties the cart.
        assertTrue(data(ApiRepository.CartCall("en", id, "t", "1", "0")).user_cart.isEmpty())
    }

    @Test fun sitePagesInTheAskedLanguage() {
        // These pages are fetched directly over HTTP, with the language as the first path segment.
        assertTrue(URL(backend.url() + "ar/front-end/contact_us").readText().contains("فرع الشمال"))
        assertTrue(URL(backend.url() + "en/front-end/aboutUs").readText().contains("<h1>Paradise</h1>"))
    }
}
