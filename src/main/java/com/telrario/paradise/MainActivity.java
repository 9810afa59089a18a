package com.telrario.paradise;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.CallbackAdapter;
import app.callbacks.CallbackDispatcher;

/**
 * The launcher. It asks for the location permission, then for notifications, and routes a signed-in
 * user (a stored "uid" other than "0") by user type; a guest, or a refused location, gets the
 * sign-in options.
 */
public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Launchers must be registered before the activity starts, which is why they are fields.
     */
    private final ActivityResultLauncher<String> locationPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new CallbackAdapter(this, 0));

    private final ActivityResultLauncher<String> notificationPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new CallbackDispatcher(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result goes to CallbackAdapter case 0. Per the class comment, a refusal leads to the
        // sign-in options.
        locationPermission.launch("android.permission.ACCESS_FINE_LOCATION");
    }

    public final void requestNotificationsThenRoute() {
        notificationPermission.launch("android.permission.POST_NOTIFICATIONS");
    }

    public final void routeByUserType() {
        // Only exactly "branch_admin" opens the admin orders. A missing type ("") or any other
        // value opens HomeActivity.
        String userType = getSharedPreferences("PARADISE_KEY", MODE_PRIVATE).getString("user_type", "");
        startActivity(new Intent(this, "branch_admin".equals(userType) ? OrdersAdminActivity.class : HomeActivity.class));
        // finish() keeps Back from returning to this launcher screen.
        finish();
    }

    public final void showSignInOptions() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
