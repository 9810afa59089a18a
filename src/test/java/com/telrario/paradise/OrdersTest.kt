/*
 * Tests a customer's order history and tracking and a branch admin's invoices and receipt
 * printing. Data is set up through ApiClient.apiService() calls inside runBlocking, with every
 * field sent as a multipart text part. customer signs up and picks branch 1, order fills the cart
 * and checks out with cash, and myOrders and admin walk from MainActivity to the list screens. tap
 * waits for a row to exist before clicking a view inside it.
 */
package com.telrario.paradise

import android.content.ComponentName
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiClient
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import printer.RecordingPrinter
import java.io.File

/** My orders, their lines and tracking; the branch admin's invoices and receipt printing. */
class OrdersTest : ShopTest() {
    /**
     * Wraps each form value as a multipart/form-data text part, the shape every apiService call
     * here takes.
     */
    private fun p(s: String) = s.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    /** A customer signs in with Google and chooses the first branch; returns the user id. */
    private fun customer() = runBlocking {
        val api = ApiClient.apiService()
        // Arguments go by position, and the new user's id is turned into a string for use in later
        // parts.
        val id = api.userSignUpProvider(p("en"), p("sara@paradise.test"), p("Sara"), p(""), p("d1"), p("google"), p("1")).user.id.toString()
        api.updateUserBranches(p("en"), p(id), p("1"), p(""))
        id
    }

    /** The customer fills the cart and checks out, paying cash: pickup, or delivery to a saved address. */
    private fun order(id: String, delivery: Boolean, vararg products: String) = runBlocking {
        val api = ApiClient.apiService()
        // Each listed product goes in at quantity 2, so an order has one line per product.
        for (product in products) api.addToCart(p("en"), p(id), p(product), p("2"), p(""))
        var location = ""
        if (delivery) {
            api.addUserLocation(p("en"), p(id), p("Home"), p("King St"), p("Amman"), p("Abdoun"), p("31.9"), p("35.9"), p("4"), p("2"))
            // Takes the last listed location as the one just added and sends its id at checkout.
            location = api.getUserLocations(p("en"), p(id)).user_locations.last().id.toString()
        }
        // Checkout type "2" goes with a delivery address and "1" with pickup. The call must report
        // status true.
        assertTrue(api.cartCheckout(p("en"), p(id), p("1"), p(location), p(if (delivery) "2" else "1"), p("")).status)
    }

    /** From the start, through the drawer's "my orders". */
    private fun myOrders(uid: String): OrdersActivity {
        signedIn(uid, "customer")
        val home = next(Robolectric.buildActivity(MainActivity::class.java).setup().get(), HomeActivity::class.java)
        // Fires the drawer's "my orders" item as a tap would, and the next line picks up the
        // screen it starts.
        home.findViewById<NavigationView>(R.id.nav_menu).menu.performIdentifierAction(R.id.my_orders, 0)
        return next(home, OrdersActivity::class.java)
    }

    private fun admin(): OrdersAdminActivity {
        signedIn("1", "branch_admin")
        return next(Robolectric.buildActivity(MainActivity::class.java).setup().get(), OrdersAdminActivity::class.java)
    }

    private fun tap(list: RecyclerView, row: Int, id: Int) {
        // Rows exist only after the list has loaded and been laid out, so the click waits for the
        // holder.
        await { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun myOrdersOpenTheOrderLines() {
        val uid = customer()
        // Two products give one order with two lines, which is the count checked at 316.
        order(uid, false, "1", "3")
        val orders = myOrders(uid)
        tap(orders.binding.ordersRecycler, 0, R.id.more_detail)
        val lines = next(orders, OrderProductsActivity::class.java)
        assertEquals(2, lines.findViewById<RecyclerView>(R.id.order_products_recycler).adapter!!.itemCount)
    }

    @Test
    fun noOrdersShowsTheMessage() {
        val orders = myOrders(customer())
        // The message view is shown once the empty order list has loaded.
        await { orders.binding.messageOrders.visibility == View.VISIBLE }
        assertEquals(orders.getString(R.string.no_orders), text(orders, R.id.message_orders))
    }

    @Test
    fun deliveryTracking() {
        val uid = customer()
        order(uid, false, "1")
        order(uid, true, "2")
        val orders = myOrders(uid)
        tap(orders.binding.ordersRecycler, 0, R.id.track)
        // Row 0 answers its track tap with a toast, while row 1 opens tracking with the order
        // still PENDING.
        assertEquals(orders.getString(R.string.track_not_availavle), awaitToast())
        tap(orders.binding.ordersRecycler, 1, R.id.track)
        assertEquals("PENDING", text(next(orders, DeliveryTrackingActivity::class.java), R.id.tracking_status))
        val list = orders.binding.ordersRecycler
        val pickupRow = list.findViewHolderForAdapterPosition(0)!!
        // Rebinds row 0's holder with position 1's order. The track button must then be visible,
        // so a reused holder does not keep the other order's state.
        @Suppress("UNCHECKED_CAST") (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(pickupRow, 1)
        assertEquals(View.VISIBLE, pickupRow.itemView.findViewById<View>(R.id.track).visibility)
    }

    @Test
    fun branchAdminListsAndRefreshesInvoices() {
        val uid = customer()
        order(uid, false, "1")
        val admin = admin()
        assertEquals("Total", admin.getString(R.string.total))   // the stored language, English
        await { admin.binding.ordersRecycler.adapter?.itemCount == 1 }
        // A second order placed after the list has loaded shows up only after a refresh.
        order(uid, true, "2")
        // The refresh listener sits in SwipeRefreshLayout's private mListener field, so it is read
        // by reflection and called as a swipe would call it.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(admin.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await { admin.binding.ordersRecycler.adapter?.itemCount == 2 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the receipt is drawn
    fun receiptPrints() {
        order(customer(), false, "1", "2")
        // Empties the folder first, so the file count at 368 holds only this run's receipts.
        val folder = File("target/receipts").apply { deleteRecursively() }
        val device = RecordingPrinter(folder)
        // Binding to that component name returns the RecordingPrinter, so the app's printer calls
        // are recorded by it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("woyou.aidlservice.jiuiv5", "IWoyouService"), device)
        val admin = admin()
        tap(admin.binding.ordersRecycler, 0, R.id.more_detail)
        assertEquals("Sara", admin.binding.nameText.text.toString())
        // A pickup order: the total with tax is the whole total.
        assertEquals(admin.binding.totalText.text.split(" ").takeLast(2), admin.binding.totalPriceWithTaxText.text.split(" ").takeLast(2))
        // Opening the order's details leads to three print jobs, and each leaves one file in the
        // folder.
        await { device.printed() == 3 }
        assertEquals(3, folder.list()!!.size)
    }
}
