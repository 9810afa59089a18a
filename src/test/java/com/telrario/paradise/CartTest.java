/*
 * Drives the cart tab of HomeActivity under Robolectric against the test backend. Setup posts form
 * requests that sign up a Google customer, choose branch 1 and put 2 units of product 1 in the
 * cart, then builds HomeActivity and switches to the cart. Each test then changes quantities,
 * deletes the row, applies promo codes, checks out with cash or delivery, or pays online through
 * OnlinePaymentActivity and CheckoutHost. The fields hold the controller plus the fragment and
 * binding that showCart reads, so a test that recreates the activity must call showCart again
 * before touching cart. CheckoutHost.paidResourcePath is static state that some tests set and the
 * @After method clears.
 */
package com.telrario.paradise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonParser;
import com.telrario.paradise.databinding.FragmentCartBinding;
import com.telrario.paradise.fragments.CartFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import app.callbacks.CallbackDispatcher;
import app.checkout.CheckoutHost;
import com.zentero.mobile.connect.checkout.dialog.PaymentMethodSelectionFragment;
import com.zentero.mobile.connect.provider.ThreeDSWebFragment;
import app.ui.PhoneNumberFragment;
import errors.ErrorCode;
import errors.PaymentError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab of a customer signed up through Google (so without a phone) holding 2 kg of tomatoes at 5 JD. */
public class CartTest extends ShopTest {
    /**
     * Id taken from the sign-up answer and put into every later form post for this customer.
     */
    private String uid;
    /**
     * Kept so a test can recreate the activity and still reach the new instance through get().
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    /**
     * Reassigned by showCart; after a recreate the old fragment and binding belong to destroyed
     * views.
     */
    private CartFragment fragment;
    private FragmentCartBinding cart;

    /**
     * setDoOutput makes HttpURLConnection send a POST with the form as its body, and the reply
     * body is returned as UTF-8 text. getInputStream throws IOException on an error status, so a
     * failed backend call fails the test that made it.
     */
    private String post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Before
    public void openCart() throws IOException {
        // The sign-up reply is JSON with the new user under "user", and its "id" is read as a
        // string.
        uid = JsonParser.parseString(post("userSignUpProvider", "email=sara@mail.test&name=Sara&provider=google"))
                .getAsJsonObject().getAsJsonObject("user").get("id").getAsString();
        post("updateUserBranches", "user_id=" + uid + "&branch_id=1");
        // Quantity 2 of product 1 gives the 2 kg at 5 JD from the class comment, so the subtotal
        // is 2 × 5 = 10.00 JD.
        post("addToCart", "user_id=" + uid + "&product_id=1&quantity=2");
        // Runs before the activity is built, so the session is in place when HomeActivity starts.
        signedIn(uid, "customer");
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        showCart();
    }

    private void showCart() {
        home = controller.get();
        // Navigation may not swap in the cart fragment at once, so the next line waits for it
        // before the cast.
        home.binding.bottomNavigationView.setSelectedItemId(R.id.cartFragment);
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CartFragment);
        fragment = (CartFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        cart = fragment.binding;
        // The cart fills only after the backend answers, and every test starts from this 10.00 JD
        // subtotal.
        await(() -> "10.00 JD".equals(cart.subTotal.getText().toString()));
    }

    @After
    public void unpaid() {
        // The field is static and outlives the test, so clearing it keeps a paid path from
        // reaching the next test.
        CheckoutHost.paidResourcePath = null;
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void awaitOrder() {
        // String.valueOf turns a missing toast into "null", so the check never throws before the
        // first toast appears. Any toast ending in "placed" counts.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("placed"));
    }

    private void tapRow(int id) {
        // Measuring and laying out at exactly 1000 × 1000 makes the RecyclerView bind its rows.
        // Without a layout pass findViewHolderForAdapterPosition(0) can return null.
        cart.cartRecycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        cart.cartRecycler.layout(0, 0, 1000, 1000);
        cart.cartRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
    }

    @Test
    public void plusAddsHalfAKilo() {
        tapRow(R.id.add_item);
        // One tap adds half a kilo: 2.5 kg × 5 JD = 12.50 JD.
        await(() -> "12.50 JD".equals(cart.subTotal.getText().toString()));
    }

    @Test
    public void deleteEmptiesTheCart() {
        tapRow(R.id.delete_cart_item);
        await(() -> cart.cartRecycler.getAdapter().getItemCount() == 0);
        // With the only row gone the total drops to zero.
        assertEquals("0.00 JD", cart.totalPrice.getText().toString());
    }

    @Test
    public void promoCodeLowersTheTotal() {
        cart.promoCodeEt.setText("NOSUCHCODE");
        // Clears the toast count so the two expected answers are counted from 0.
        ShadowToast.reset();
        cart.applyPromoBtn.performClick();
        cart.applyPromoBtn.performClick();   // twice before the loading dialog is on screen
        await(() -> ShadowToast.shownToastCount() == 2);   // both answers, so neither comes after the next code's
        assertEquals("Unknown promo code", ShadowToast.getTextOfLatestToast());
        // An unknown code leaves the total unchanged.
        assertEquals("10.00 JD", cart.totalPrice.getText().toString());
        cart.promoCodeEt.setText("PARADISE10");
        cart.applyPromoBtn.performClick();
        awaitToast("Promo code applied");
        assertEquals("10.35 JD", cart.totalPrice.getText().toString());   // 10 - 10 %, plus 15 % tax
    }

    @Test
    public void cashCheckoutAsksForThePhoneThenOrders() {
        cart.checkoutBtn.performClick();
        // A Google sign-up has no phone, so checkout first opens the phone dialog under this tag.
        await(() -> fragment.getChildFragmentManager().findFragmentByTag("phone_number") != null);
        controller.recreate();   // turned while asked: the dialog comes back without its callback, and closes
        showCart();
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("phone_number"));
        cart.checkoutBtn.performClick();
        await(() -> fragment.getChildFragmentManager().findFragmentByTag("phone_number") != null);
        PhoneNumberFragment phone = (PhoneNumberFragment) fragment.getChildFragmentManager().findFragmentByTag("phone_number");
        // binding is read only after the dialog has built its view.
        await(() -> phone.binding != null);
        phone.binding.changePhoneBtn.performClick();
        // An empty number is refused with the error string on the field.
        assertEquals(home.getString(R.string.error), phone.binding.phoneNumberEt.getError());
        phone.binding.phoneNumberEt.setText("0791234567");
        phone.binding.changePhoneBtn.performClick();
        awaitToast("Phone number saved");
        // With the phone saved, the same button now places the order and the app returns to the
        // home destination.
        cart.checkoutBtn.performClick();
        awaitOrder();
        assertEquals(R.id.homeFragment, home.navController.getCurrentDestination().getId());
    }

    @Test
    public void deliveryToAChosenAddressAddsItsFees() throws IOException {
        // Phone and address go in through the backend, so checkout asks for neither.
        post("addPhoneNumber", "user_id=" + uid + "&phone=0791234567");
        post("addUserLocation", "user_id=" + uid + "&title=Home&city=Amman");
        // Reads the id of the first saved location; it is handed back below as if chosen on the
        // address screen.
        String id = JsonParser.parseString(post("getUserLocations", "user_id=" + uid)).getAsJsonObject()
                .getAsJsonArray("user_locations").get(0).getAsJsonObject().get("id").getAsString();
        cart.deliveryRadio.performClick();
        // The delivery radio starts AddressCreationActivity, and the test plays that screen's
        // result instead of driving it.
        Intent choose = shadowOf(home).getNextStartedActivity();
        assertEquals(AddressCreationActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(home).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("location_id", id).putExtra("location_name", "Home"));
        // The chosen address adds its fees: the total goes from 10.00 to 20.00 JD.
        await(() -> "20.00 JD".equals(cart.totalPrice.getText().toString()));
        assertEquals("Home", cart.locationText.getText().toString());
        cart.checkoutBtn.performClick();
        awaitOrder();
    }

    /** Pays online by card; the payment SDK stand-in asks the before-submit receiver, then its 3-D Secure page ends. */
    private ActivityController<OnlinePaymentActivity> payOnline(Consumer<WebView> pageEnd) throws IOException {
        // Saves a phone so checkout goes straight to payment instead of the phone dialog.
        post("addPhoneNumber", "user_id=" + uid + "&phone=0791234567");
        cart.onlineRadio.setChecked(true);
        cart.checkoutBtn.performClick();
        ActivityController<OnlinePaymentActivity> pay =
                Robolectric.buildActivity(OnlinePaymentActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        pay.get().binding.payBtn.performClick();
        ShadowActivity payShadow = shadowOf(pay.get());
        // The pay button starts the checkout host asynchronously, so the test waits until a
        // started intent is there.
        await(() -> payShadow.peekNextStartedActivity() != null);
        Intent started = payShadow.getNextStartedActivity();
        ActivityController<CheckoutHost> checkout = Robolectric.buildActivity(CheckoutHost.class, started).setup();
        ((ViewGroup) checkout.get().getSupportFragmentManager().findFragmentByTag(PaymentMethodSelectionFragment.class.getName()).getView()).getChildAt(0).performClick();
        assertEquals("CARD", checkout.get().paymentBrand);
        // The before-submit step starts an intent on the application, not on an activity. Handing
        // it back as a new intent at 182 lets the host go on to submit.
        await(() -> CheckoutHost.ACTION_ON_BEFORE_SUBMIT.equals(shadowOf(app).peekNextStartedActivity().getAction()));
        checkout.newIntent(shadowOf(app).getNextStartedActivity());
        await(() -> checkout.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ThreeDSWebFragment);
        // The page WebView is the first child of the 3-D Secure fragment's frame, and pageEnd
        // decides how the page ends.
        pageEnd.accept((WebView) ((ThreeDSWebFragment) checkout.get().getSupportFragmentManager().findFragmentById(android.R.id.content)).binding.contentFrame.getChildAt(0));
        await(() -> checkout.get().isFinishing());
        // Delivers the host's result code and intent to OnlinePaymentActivity as the answer to the
        // intent it started.
        payShadow.receiveResult(started, shadowOf(checkout.get()).getResultCode(), shadowOf(checkout.get()).getResultIntent());
        // Pausing and resuming after the result lets each test read the activity in its resumed
        // state.
        return pay.pause().resume();
    }

    @Test
    public void unpaidPaymentLeavesTheCart() throws IOException {
        OnlinePaymentActivity pay = payOnline(CartTest::leave).get();
        // With no paidResourcePath set, ending the page reports a canceled payment.
        assertEquals("Payment was canceled.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Feeds a failed result with an aborted-transaction error straight through
        // CallbackDispatcher. Its message must show, no checkout result is kept and the screen
        // stays open.
        new CallbackDispatcher(pay, 2).onActivityResult(new ia.CheckoutActivityResult(false,
                new PaymentError(ErrorCode.ERROR_CODE_TRANSACTION_ABORTED, "Card declined"), null));
        assertEquals("Card declined", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(pay.checkoutResult);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidPaymentPlacesTheOrder() throws IOException {
        // With the path set, the same page end places the order and finishes the payment screen.
        CheckoutHost.paidResourcePath = "/v1/checkouts/paid/payment";
        OnlinePaymentActivity pay = payOnline(CartTest::leave).get();
        awaitOrder();
        assertTrue(pay.isFinishing());
    }

    /** The 3-D Secure page leaves for the shopper's result address (what the stand-in's page script does). */
    private static void leave(WebView page) {
        // Hands the address to the page's WebViewClient as if the page had navigated there.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "paradise-checkout://done");
    }

    @Test
    public void failedChallengePageShowsItsError() throws IOException {
        CheckoutHost.paidResourcePath = "/v1/checkouts/paid/payment";
        // Reports a 404 on the challenge page instead of a normal end.
        OnlinePaymentActivity pay = payOnline(page -> shadowOf(page).getWebViewClient()
                .onReceivedError(page, 404, "Not Found", CheckoutHost.CHALLENGE_PAGE)).get();
        // The message joins the error code and description as "<code> - <description>".
        assertEquals("ThreeDS2 challenge completion page loading failed: 404 - Not Found",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(pay.checkoutResult);
    }
}
