package com.telrario.paradise;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import com.facebook.internal.FacebookInitProvider;
import backend.ShopBackend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Screens against the backend stand-in: started per test, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected ShopBackend backend;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws IOException {
        // Port 0 lets the system pick a free port, and the app is then pointed at whatever URL
        // results.
        backend = ShopBackend.start(0);
        ApiClient.INSTANCE.setBaseUrl(backend.url());
        // Granted up front, so screens that need location or notifications do not stop at a
        // permission prompt.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.POST_NOTIFICATIONS");
        startProviders();
    }

    /** What a device has before the app starts: the manifest's content providers (Robolectric's tests start none), an ANDROID_ID. */
    public static void startProviders() {
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telrario.paradise.FacebookInitProvider");
        // A process has one Application; Robolectric makes one per test, and the view-model factory keeps the first.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    @After
    public void stopBackend() {
        // Stopped after each test, so every test starts a backend of its own.
        backend.stop();
    }

    /** Runs the main looper until the condition holds: the app's calls answer on other threads. */
    public static void await(BooleanSupplier condition) {
        // The wait lasts ten seconds at most, polling every 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idle first, so answers posted to the main looper run before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for a toast and returns its text. */
    public static String awaitToast() {
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity the given one started next, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // The started intent's class must match. Otherwise the test fails, naming what was
        // started.
        if (!expected.getName().equals(intent.getComponent().getClassName())) fail("started " + intent.getComponent());
        // Built from that very intent, so its extras reach the new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A signed-in user as the sign-in screens store one. */
    protected void signedIn(String uid, String userType) {
        // commit, not apply, so the values are written before the next screen reads them.
        app.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).edit().putString("uid", uid).putString("user_name", "Sara")
                .putString("user_type", userType).commit();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
