/*
 * Tests the profile screen and the saved addresses as customer "2", reached through the drawer or
 * through the cart's delivery radio. addAddress walks the full add flow: it sets a GPS fix, opens
 * MapsActivity, taps the map, plays the map's result back and saves the address with a typed city.
 * Several tests build on that. rows and row read the address list, with rows returning -1 until an
 * adapter is set. clickForToast resets toasts before each click, so only the toast from that click
 * can satisfy the wait.
 */
package com.telrario.paradise;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.ui.ProgressDialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile and the saved addresses, from the drawer and from the cart, as a signed-in customer. */
public class ProfileAddressTest extends ShopTest {

    private HomeActivity home() {
        // Starts as customer "2" and follows MainActivity on to HomeActivity.
        signedIn("2", "customer");
        return next(Robolectric.buildActivity(MainActivity.class).setup().get(), HomeActivity.class);
    }

    /**
     * Fires a drawer item and returns the screen of type T that it starts.
     */
    private static <T extends Activity> T drawer(HomeActivity home, int item, Class<T> screen) {
        ((NavigationView) home.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(item, 0);
        return next(home, screen);
    }

    @Test
    public void profileIsEditedAndSaved() throws IOException {
        HomeActivity home = home();
        ProfileActivity profile = drawer(home, R.id.profile, ProfileActivity.class);
        // The form fills only once the profile arrives from the backend, and the email shows that
        // it has.
        await(() -> text(profile, R.id.email_et).equals("sara@paradise.test"));
        assertEquals("1995-4-12", text(profile, R.id.birth_date_profile));

        profile.findViewById(R.id.birth_date_profile).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2000, 0, 2) is 2 January and shows as "2000-1-2",
        // unpadded, as at 445.
        picker.updateDate(2000, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        setText(profile, R.id.full_name_et, "Sara Ali");
        // A six-digit number is refused with a toast, and the ten-digit one below is saved.
        setText(profile, R.id.phone_number, "079123");
        clickForToast(profile.findViewById(R.id.edit_info_btn), "Invalid phone number");
        setText(profile, R.id.phone_number, "0791234567");
        clickForToast(profile.findViewById(R.id.edit_info_btn), "Profile saved");
        assertTrue(profile.isFinishing());

        // Opening the profile again shows the saved values come back from the backend.
        ProfileActivity again = drawer(home, R.id.profile, ProfileActivity.class);
        await(() -> text(again, R.id.full_name_et).equals("Sara Ali"));
        assertEquals("0791234567", text(again, R.id.phone_number));
        assertEquals("2000-1-2", text(again, R.id.birth_date_profile));

        // With the backend stopped, the save fails with the error toast and the button shows
        // again.
        backend.stop();   // the save fails: the button comes back for another try
        clickForToast(again.findViewById(R.id.edit_info_btn), again.getString(R.string.error));
        assertEquals(View.VISIBLE, again.findViewById(R.id.edit_info_btn).getVisibility());

        // Port 0 takes any free port. The socket never reads or answers, so the request stays open
        // and the loading dialog stays up.
        try (ServerSocket silent = new ServerSocket(0)) {   // no answer yet: the loading dialog is up when the screen turns
            ApiClient.INSTANCE.setBaseUrl("http://localhost:" + silent.getLocalPort() + "/");
            // Builds a new profile screen against that port, so its load is still pending when
            // recreate() runs.
            ActivityController<ProfileActivity> turned = Robolectric.buildActivity(ProfileActivity.class).setup();
            turned.recreate();
            // Idling the main looper runs pending fragment work, so the count sees the restored
            // dialogs.
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one loading dialog after the turn: it is neither lost nor shown twice.
            assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(ProgressDialogFragment.class::isInstance).count());
        }
    }

    /** Picks a place on the map (the device's fix, then a tap on it) and saves it with the city typed in. */
    private AddressCreationActivity addAddress(AddressCreationActivity screen, String city) {
        // Gives the GPS provider a last known fix of 31.95, 35.93 for the map screen to start
        // from.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.95);
        fix.setLongitude(35.93);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        screen.binding.pickLocation.performClick();
        // Peeks at the request without taking it, so its intent can be answered at 482.
        ShadowActivity.IntentForResult pick = shadowOf(screen).peekNextStartedActivityForResult();
        MapsActivity maps = next(screen, MapsActivity.class);
        // The map screen keeps the latitude as text, so the fix shows up as "31.95".
        await(() -> maps.latitude.equals("31.95"));
        Address place = new Address(Locale.US);
        place.setAddressLine(0, "Rainbow Street, Amman");
        place.setLocality("Amman");
        place.setThoroughfare("Rainbow Street");
        // Every geocoder lookup on the map now returns this one place.
        shadowOf(maps.geocoder).setFromLocation(List.of(place));
        View map = maps.findViewById(R.id.map);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at the map's centre counts as the tap that picks the place.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        maps.findViewById(R.id.confirm_location).performClick();
        assertTrue(maps.isFinishing());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(maps).getResultIntent());
        // The street comes from the place's thoroughfare.
        assertEquals("Rainbow Street", screen.binding.streetInput.getText().toString());

        screen.binding.saveLocation.performClick();
        // Saving with no city is refused with the required error on the field.
        assertEquals(screen.getString(R.string.required), screen.binding.cityInput.getError());
        screen.binding.cityInput.setText(city);
        screen.binding.areaInput.setText("Jabal Amman");
        clickForToast(screen.binding.saveLocation, "Address saved");
        // The new address shows as the only row.
        await(() -> rows(screen) == 1);
        return screen;
    }

    private static int rows(AddressCreationActivity screen) {
        RecyclerView list = screen.binding.recyclerView;
        // Returns -1 while there is no adapter, so a wait for 0 rows passes only after the list
        // has loaded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(AddressCreationActivity screen) {
        RecyclerView list = screen.binding.recyclerView;
        // measure(0, 0) uses unspecified specs, and the 480 × 800 layout then binds row 0 so its
        // holder can be found.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void addressIsAddedThroughTheMapPicker() {
        AddressCreationActivity screen = drawer(home(), R.id.saved_address, AddressCreationActivity.class);
        await(() -> rows(screen) == 0);
        addAddress(screen, "Amman");
        assertEquals("Jabal Amman", text(screen, R.id.address_name));
    }

    @Test
    public void addressIsEdited() {
        AddressCreationActivity screen = addAddress(drawer(home(), R.id.saved_address, AddressCreationActivity.class), "Amman");
        // Tapping a row loads it into the form and turns the save button into update.
        row(screen).performClick();
        assertEquals("Amman", screen.binding.cityInput.getText().toString());
        assertEquals(screen.getString(R.string.update), screen.binding.saveLocation.getText().toString());
        screen.binding.areaInput.setText("Abdoun");
        clickForToast(screen.binding.saveLocation, "Address saved");
        await(() -> rows(screen) == 1 && text(screen, R.id.address_name).equals("Abdoun"));
    }

    @Test
    public void addressIsDeleted() {
        AddressCreationActivity screen = addAddress(drawer(home(), R.id.saved_address, AddressCreationActivity.class), "Amman");
        clickForToast(row(screen).findViewById(R.id.delete_address), "Address deleted");
        await(() -> rows(screen) == 0);
    }

    @Test
    public void cartChoosesAnAddress() {
        HomeActivity home = home();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.cartFragment);
        // Waits until the cart fragment's views are in the activity before clicking the radio.
        await(() -> home.findViewById(R.id.delivery_radio) != null);
        home.findViewById(R.id.delivery_radio).performClick();
        Intent open = shadowOf(home).peekNextStartedActivityForResult().intent;
        AddressCreationActivity screen = addAddress(next(home, AddressCreationActivity.class), "Amman");
        // Choosing before a row is selected is refused with the select_location toast.
        clickForToast(screen.binding.chooseAddress, screen.getString(R.string.select_location));
        row(screen).performClick();
        screen.binding.chooseAddress.performClick();
        assertTrue(screen.isFinishing());
        Intent chosen = shadowOf(screen).getResultIntent();
        // The returned name joins city, area and street with hyphens: "Amman-Jabal Amman-Rainbow
        // Street".
        assertEquals("Amman-Jabal Amman-Rainbow Street", chosen.getStringExtra("location_name"));
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, chosen);
        await(() -> text(home, R.id.location_text).equals("Amman-Jabal Amman-Rainbow Street"));
    }

    @Test
    public void nothingPickedIsRefused() {
        AddressCreationActivity screen = drawer(home(), R.id.saved_address, AddressCreationActivity.class);
        // Saving with no place picked is refused. Confirming on the map without a tap is also
        // refused, and the map screen stays open.
        clickForToast(screen.binding.saveLocation, screen.getString(R.string.select_location));
        screen.binding.pickLocation.performClick();
        MapsActivity maps = next(screen, MapsActivity.class);
        clickForToast(maps.findViewById(R.id.confirm_location), screen.getString(R.string.select_location));
        assertTrue(!maps.isFinishing());
    }

    /** Clicks and waits for the toast the click brings. */
    private static void clickForToast(View view, String expected) {
        // Clears earlier toasts so an older one with the same text cannot end the wait.
        ShadowToast.reset();
        view.performClick();
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void setText(Activity activity, int id, String value) {
        ((android.widget.EditText) activity.findViewById(id)).setText(value);
    }
}
