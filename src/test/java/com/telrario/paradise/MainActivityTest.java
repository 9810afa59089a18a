/*
 * Starts MainActivity and checks the next screen it opens: with no session it reaches
 * LoginActivity titled with the login string, and a branch_admin session reaches
 * OrdersAdminActivity.
 */
package com.telrario.paradise;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends ShopTest {
    @Test
    public void guestReachesSignIn() {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = next(start, LoginActivity.class);
        assertEquals(login.getString(R.string.login), login.getSupportActionBar().getTitle());
    }

    @Test
    public void branchAdminReachesInvoices() {
        signedIn("1", "branch_admin");
        next(Robolectric.buildActivity(MainActivity.class).setup().get(), OrdersAdminActivity.class);
    }
}
