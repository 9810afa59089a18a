/*
 * Drives the shopping screens under Robolectric against the test backend inherited from ShopTest,
 * as a guest or as a customer that customer() signs up. Most tests find a list with list(), which
 * waits until its adapter has items and then lays it out so that rows get view holders. Clicks go
 * through row(), with id 0 meaning the row itself, and toasts and next activities are checked
 * through Robolectric shadows. Refresh and offline cases switch ApiClient's base URL and fire a
 * swipe, then put the URL back where the test continues.
 */
package com.telrario.paradise;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.widget.CompoundButton;

import app.api.ApiClient;

import app.adapters.CategoriesAdapter;
import app.adapters.ProductAdapter;

import com.google.gson.Gson;
import com.telrario.paradise.models.CategoriesItems;
import com.telrario.paradise.models.ProductItems;

import java.lang.reflect.Proxy;
import java.util.Collections;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends ShopTest {
    /** A customer signed up on the backend and stored as the sign-in screens store one. */
    private void customer() throws IOException {
        // The sign-up goes straight to the backend over OkHttp, and the user id in the JSON reply
        // is then stored through signedIn as a customer.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("email", "sara@mail.test").addFormDataPart("name", "Sara").build();
        // try-with-resources closes the response once its body has been read.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "userSignUpProvider").post(form).build()).execute()) {
            signedIn(JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("user").get("id").getAsString(), "customer");
        }
    }

    private static HomeActivity home() {
        // setup() runs the activity through create, start and resume, so its views and first loads
        // are ready.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static RecyclerView list(android.app.Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView[] list = new RecyclerView[1];
        // A list counts as ready only after its view exists, has an adapter, and that adapter has
        // at least one item.
        await(() -> (list[0] = root.findViewById(id)) != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        // Without this measure and layout the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 5000);
        return list[0];
    }

    private static DialogFragment branchDialog(HomeActivity home) {
        // Waits until the branch dialog has been added under the tag "DIALOG".
        await(() -> home.getSupportFragmentManager().findFragmentByTag("DIALOG") != null);
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("DIALOG");
    }

    private static void chooseBranch(DialogFragment dialog, int position) {
        row(list(dialog.requireView(), R.id.branches_recycler), position, 0).performClick();
    }

    private static RecyclerView productsOfFirstCategory(android.app.Activity home) {
        // Position 1 is the first category, because position 0 is the categories row; the
        // category's products sit in a nested list.
        return list(list(home, R.id.products_cat_recycler).findViewHolderForAdapterPosition(1).itemView, R.id.product_recycler);
    }

    private static View row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** The row's view, recycled for the item at another position. */
    @SuppressWarnings("unchecked")
    private static View recycled(RecyclerView list, int row, int position) {
        // Rebinding the same holder to another item checks that no state from the last binding,
        // such as a quantity, stays on the row.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting keeps a later wait for the same text from matching this old toast.
        ShadowToast.reset();
    }

    private static void sentToSignIn(android.app.Activity from) {
        assertEquals(from.getString(R.string.guest_login), ShadowToast.getTextOfLatestToast());
        // A guest is sent to MainActivity together with the guest_login toast.
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        ShadowToast.reset();
    }

    private static void swipe(View layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    private static void press(View view) {
        // The view is marked pressed before the click, as a real touch would leave it.
        view.setPressed(true);
        view.performClick();
    }

    @Test
    public void signedInCustomerBrowsesHome() throws IOException {
        customer();
        // A signed-in customer starting on MainActivity goes on to HomeActivity.
        HomeActivity home = next(Robolectric.buildActivity(MainActivity.class).setup().get(), HomeActivity.class);
        RecyclerView sections = list(home, R.id.products_cat_recycler);
        assertEquals(4, sections.getAdapter().getItemCount());   // the categories row and 3 categories
        CategoriesItems shown = ((CategoriesAdapter) sections.getAdapter()).getCurrentList().get(1);
        // A Gson round trip makes a copy with only the English name changed, which the diff
        // callback must see as different contents.
        CategoriesItems renamed = new Gson().fromJson(new Gson().toJson(shown).replace(shown.getCategory_name_en(), "Renamed"), CategoriesItems.class);
        assertFalse(CategoriesAdapter.CategoryDiffCallback.INSTANCE.areContentsTheSame(shown, renamed));
        ViewPager2 slider = home.findViewById(R.id.slider);
        await(() -> slider.getAdapter() != null && slider.getAdapter().getItemCount() == 2);
        assertEquals("0", text(home, R.id.cart_count));
        // The second category's see-all opens the category screen with id 2.
        row(sections, 2, R.id.see_all).performClick();
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("cate_id", 0));
        ((CategoriesAdapter) sections.getAdapter()).submitList(null);
        swipe(home.findViewById(R.id.swipe_to_refresh_home));
        await(() -> sections.getAdapter().getItemCount() == 4);

        home.findViewById(R.id.cartFragment).performClick();
        await(() -> home.navController.getCurrentDestination().getId() == R.id.cartFragment);
        home.findViewById(R.id.homeFragment).performClick();
        await(() -> home.navController.getCurrentDestination().getId() == R.id.homeFragment);
        home.binding.navMenu.getMenu().performIdentifierAction(R.id.logout, 0);
        // Logging out removes the stored user id and goes back to MainActivity.
        assertFalse(app.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).contains("uid"));
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestIsSentToSignInFromFavouritesAndAccountItems() {
        HomeActivity home = home();
        // Logout is hidden for a guest.
        assertFalse(home.binding.navMenu.getMenu().findItem(R.id.logout).isVisible());
        home.findViewById(R.id.favouriteFragment).performClick();
        sentToSignIn(home);
        // Refused navigation leaves the guest on the home tab.
        assertEquals(R.id.homeFragment, home.navController.getCurrentDestination().getId());
        for (int item : new int[]{R.id.my_orders, R.id.profile, R.id.saved_address}) {
            home.binding.navMenu.getMenu().performIdentifierAction(item, 0);
            sentToSignIn(home);
        }
    }

    @Test
    public void categoryOpensOnItsTab() {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class,
                new Intent(app, CategoriesActivity.class).putExtra("cate_id", 2)).setup().get();
        TabLayout tabs = categories.findViewById(R.id.tab_layout_category);
        // cate_id 2 selects the second of three tabs once they are loaded.
        await(() -> tabs.getTabCount() == 3 && tabs.getSelectedTabPosition() == 1);
        assertEquals("Fruit", tabs.getTabAt(1).getText().toString());
        // ViewPager2 tags its page fragments "f" plus the item id, which is the position here.
        Fragment page = categories.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(2, list(page.requireView(), R.id.products_recycler).getAdapter().getItemCount());
    }

    @Test
    public void dealsListOnSaleProductsAndRefresh() {
        HomeActivity home = home();
        home.findViewById(R.id.deals).performClick();
        RecyclerView deals = list(home, R.id.product_deals_recycler);
        // Only the two products on sale are listed.
        assertEquals(2, deals.getAdapter().getItemCount());
        row(deals, 0, R.id.add_to_cart).performClick();
        awaitToast("Added to the cart");
        View next = recycled(deals, 0, 1);
        // The rebound row shows quantity 0 and the add button again, so row 0's added quantity did
        // not carry over.
        assertEquals("0", ((TextView) next.findViewById(R.id.item_quantity)).getText().toString());
        assertEquals(View.VISIBLE, next.findViewById(R.id.add_to_cart).getVisibility());
        ((androidx.recyclerview.widget.ListAdapter<?, ?>) deals.getAdapter()).submitList(null);
        swipe(home.findViewById(R.id.swipe_refresh));
        await(() -> deals.getAdapter().getItemCount() == 2);
        // Port 1 refuses connections, so the refresh fails and the empty-state message shows.
        ApiClient.INSTANCE.setBaseUrl("http://localhost:1/");   // offline
        swipe(home.findViewById(R.id.swipe_refresh));
        await(() -> home.findViewById(R.id.message_deals).getVisibility() == View.VISIBLE);
        // With the backend URL back, a refresh hides the message again.
        ApiClient.INSTANCE.setBaseUrl(backend.url());
        swipe(home.findViewById(R.id.swipe_refresh));
        await(() -> home.findViewById(R.id.message_deals).getVisibility() == View.GONE);
    }

    @Test
    public void productDetailStepsQuantityAndAddsToCart() {
        HomeActivity home = home();
        row(productsOfFirstCategory(home), 0, 0).performClick();
        ProductDetailActivity detail = next(home, ProductDetailActivity.class);
        assertEquals("Tomatoes", text(detail, R.id.product_title));
        assertEquals(detail.getString(R.string.one_kg), text(detail, R.id.product_unit));
        // The counter starts at 0.5, and each step is 0.5: 0.5 + 0.5 + 0.5 - 0.5 = 1.0.
        assertEquals("0.5", text(detail, R.id.product_quantity_counter));
        detail.findViewById(R.id.add_quantity).performClick();
        detail.findViewById(R.id.add_quantity).performClick();
        detail.findViewById(R.id.remove_quantity).performClick();
        assertEquals("1.0", text(detail, R.id.product_quantity_counter));
        detail.findViewById(R.id.add_to_cart_btn).performClick();
        awaitToast("Added to the cart");
        assertEquals(1, list(detail, R.id.related_products_recycler).getAdapter().getItemCount());
        // Marking a favourite as a guest sends the user to sign-in instead.
        press(detail.findViewById(R.id.favourite_checkbox));
        sentToSignIn(detail);
    }

    @Test
    public void searchByKeyAndButton() throws IOException {
        customer();
        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        // Searching with an empty field only shows the search_empty toast.
        search.findViewById(R.id.search_btn).performClick();
        assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        EditText field = search.findViewById(R.id.search_et);
        field.setText("bread");
        // The keyboard's search action starts a search just like the button does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = list(search, R.id.products_search_recycler);
        assertEquals(1, results.getAdapter().getItemCount());
        field.setText("zzz");
        search.findViewById(R.id.search_btn).performClick();
        // A query with no matches empties the list and shows the message.
        await(() -> search.findViewById(R.id.message_search).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
        field.setText("a");
        search.findViewById(R.id.search_btn).performClick();
        // "a" matches four products.
        await(() -> results.getAdapter().getItemCount() == 4);
        row(results, 0, R.id.add_to_cart).performClick();
        awaitToast("Added to the cart");
        assertEquals("0", ((TextView) recycled(results, 0, 1).findViewById(R.id.item_quantity)).getText().toString());
        // The signed-in customer's favourite tap is accepted.
        press(row(list(search, R.id.products_search_recycler), 0, R.id.favourite_click));
        awaitToast("Added to favourites");
    }

    @Test
    public void favouritesListRemoveAndAddBack() throws IOException {
        customer();
        HomeActivity home = home();
        press(row(productsOfFirstCategory(home), 0, R.id.favourite_click));
        awaitToast("Added to favourites");
        home.findViewById(R.id.favouriteFragment).performClick();
        RecyclerView favourites = list(home, R.id.favourite_recycler);
        assertEquals("Tomatoes", ((TextView) row(favourites, 0, R.id.product_title)).getText().toString());
        press(row(favourites, 0, R.id.favourite_click));
        awaitToast("Removed from favourites");
        // After the removal the list shows its empty message, yet row 0 still has a holder, and
        // pressing it again adds the product back.
        await(() -> home.findViewById(R.id.message_favourite).getVisibility() == View.VISIBLE);
        press(row(favourites, 0, R.id.favourite_click));
        awaitToast("Added to favourites");
        // A product whose JSON has no favourite id must bind with the box unchecked.
        ProductItems noFavouriteId = new Gson().fromJson("{\"id\":2,\"item_price\":1.5,\"unit_type\":1}", ProductItems.class);
        ProductAdapter adapter = new ProductAdapter(null);
        adapter.submitList(Collections.singletonList(noFavouriteId));
        RecyclerView.ViewHolder row = adapter.createViewHolder(favourites, 0);
        adapter.bindViewHolder(row, 0);
        assertFalse(((CompoundButton) row.itemView.findViewById(R.id.favourite_click)).isChecked());
    }

    @Test
    public void aboutOpensTheSitePageInTheStoredLanguage() {
        // The language is stored before the activity starts, so the page URL uses "ar".
        app.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).edit().putString("lang", "ar").commit();
        HomeActivity home = home();
        home.binding.navMenu.getMenu().performIdentifierAction(R.id.about_us, 0);
        InfoWebActivity about = next(home, InfoWebActivity.class);
        WebView page = about.findViewById(R.id.web_view);
        assertEquals(home.getString(R.string.site_url) + "ar/front-end/aboutUs", shadowOf(page).getLastLoadedUrl());
        WebResourceRequest mail = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("mailto:shop@paradise.test"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, mail));   // the mail app has it, not the page
    }

    @Test
    public void guestChoosesBranchAndChangesItWithACartOnlyAfterWarning() {
        HomeActivity home = home();
        DialogFragment forced = branchDialog(home);
        // The first branch choice cannot be dismissed or cancelled.
        assertFalse(forced.isCancelable());
        assertEquals(View.GONE, forced.requireView().findViewById(R.id.cancel_branch_btn).getVisibility());
        chooseBranch(forced, 0);
        // Choosing the first row stores branch id 1.
        await(() -> app.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).getInt("branch_id", 0) == 1);

        row(productsOfFirstCategory(home), 0, R.id.add_to_cart).performClick();
        awaitToast("Added to the cart");
        home.binding.navMenu.getMenu().performIdentifierAction(R.id.change_branch, 0);
        DialogFragment offered = branchDialog(home);
        // When the branch is changed later, a cancel button is offered.
        assertEquals(View.VISIBLE, offered.requireView().findViewById(R.id.cancel_branch_btn).getVisibility());
        chooseBranch(offered, 1);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.clear_cart_message), ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // Until the warning is confirmed, the stored branch stays 1.
        assertEquals(1, app.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).getInt("branch_id", 0));
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the warning switches the branch and opens the cart.
        await(() -> home.navController.getCurrentDestination().getId() == R.id.cartFragment);

        ApiClient.INSTANCE.setBaseUrl("http://localhost:1/");   // offline: the branches can't come, and the dialog lets go
        // The reset keeps an earlier error toast from satisfying the wait that follows.
        ShadowToast.reset();
        home.binding.navMenu.getMenu().performIdentifierAction(R.id.change_branch, 0);
        await(() -> app.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast())
                && home.getSupportFragmentManager().findFragmentByTag("DIALOG") == null);
    }
}
