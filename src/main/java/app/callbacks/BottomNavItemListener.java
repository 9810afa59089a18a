/*
 * Bundles several unrelated callbacks in one class, and each interface method casts the shared
 * target to the type it needs, so an instance works only for the method that matches the object it
 * was built with. Bottom-bar selection goes through the home activity's NavController. The cursor
 * function groups metadata rows into a map keyed by id. The deferred handler wires an analytics
 * connector into a proxy's event receiver and logger, and the fragment-result callback restarts
 * checkout. The failure listener asks the platform to resolve resolvable API errors, and the
 * continuation turns a registration response bundle into a token or an IOException.
 */
package app.callbacks;

import android.content.IntentSender;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import analytics.AnalyticsListener;
import analytics.AnalyticsProxy;
import app.checkout.CheckoutFragment;
import com.telrario.paradise.HomeActivity;
import com.telrario.paradise.MapsActivity;
import com.telrario.paradise.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import connector.AnalyticsConnector;
import events.BlockingEventLogger;
import events.OriginEventLogger;
import handlers.EventHandler;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import messaging.RegistrationRpc;
import persistence.EventStore;
import receivers.EventReceiver;
import services.ServiceBridge;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

// Shared callback object; the type of the target depends on which interface method is called.
public final class BottomNavItemListener implements NavigationBarView.OnItemSelectedListener, ServiceBridge.Listener, OnFailureListener,
        EventStore.Function, Deferred.DeferredHandler, Continuation, FragmentResultListener,
        com.zentero.mobile.connect.checkout.dialog.PaymentBrandListFragment.Listener {
    /**
     * Receiver of every callback: HomeActivity, Map, AnalyticsProxy, CheckoutFragment,
     * MapsActivity or RegistrationRpc, depending on the method used. Any other runtime type makes
     * that method throw ClassCastException.
     */
    public final Object target;

    public BottomNavItemListener(Object target) {
        this.target = target;
    }

    /**
     * When both the selected item and the current destination match the fixed ids below, the
     * cart-to-home action runs first. Every selection then goes through NavigationUI.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        HomeActivity homeActivity = (HomeActivity) this.target;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (Intrinsics.areEqual(String.valueOf(menuItem.getItemId()), "2131296661")) {
            // navController is read from the activity on each call rather than cached, so it
            // reflects whatever the activity holds at click time.
            NavController navController = homeActivity.navController;
            Integer destinationId = null;
            if (navController != null) {
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    destinationId = Integer.valueOf(destination.getId());
                }
                // When the controller has no current destination, destinationId stays null and
                // String.valueOf gives "null". That never equals the constant, so no extra
                // navigation happens.
                if (Intrinsics.areEqual(String.valueOf(destinationId), "2131296435")) {
                    NavController navController2 = homeActivity.navController;
                    if (navController2 != null) {
                        navController2.navigate(R.id.action_cartFragment_to_homeFragment, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                }
            } else {
                // A null navController means the activity's late-initialised property was never
                // set, so the click throws instead of navigating.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
        // Reached for every item, including after the cart-to-home action, so NavigationUI has the
        // final say on the shown destination. Returning true tells the bar to mark the item as
        // selected.
        NavController navController3 = homeActivity.navController;
        if (navController3 != null) {
            NavigationUI.onNavDestinationSelected(menuItem, navController3);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    @Override
    public final Object apply(Object obj) {
        // Results go into the caller's map rather than the return value. Rows for an id already
        // present join its existing set, and because the set is a HashSet, identical entries
        // collapse only when Metadata's equals treats them as equal.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Group each row's key/value pair under the id in the first column
        while (cursor.moveToNext()) {
            // Column 0 holds the id and columns 1 and 2 the pair. The cursor is read to its end
            // here but not closed.
            long id = cursor.getLong(0);
            Set entries = (Set) map.get(id);
            if (entries == null) {
                entries = new HashSet();
                map.put(id, entries);
            }
            entries.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        // Runs once the deferred AnalyticsConnector becomes available. provider.get() is only
        // called at that point.
        AnalyticsProxy analyticsProxy = (AnalyticsProxy) this.target;
        Objects.requireNonNull(analyticsProxy);
        Logger logger = Logger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        OriginEventLogger originLogger = new OriginEventLogger(connector, 0);
        AnalyticsListener listener = new AnalyticsListener();
        // Registration is tried under the "clx" origin first, and a null handle means it was
        // refused. The "crash" origin is then tried as a fallback, with a warning logged only when
        // that fallback succeeds.
        AnalyticsConnector.Handle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            EventReceiver receiver = new EventReceiver(3);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            BlockingEventLogger blockingLogger = new BlockingEventLogger(originLogger);
            // Copying the proxy's handlers and setting all four fields under the proxy's lock
            // keeps other code that synchronizes on the same proxy from seeing a half-updated
            // state. The listener and the proxy end up sharing the same receiver and logger
            // objects.
            synchronized (analyticsProxy) {
                Iterator it = analyticsProxy.handlers.iterator();
                while (it.hasNext()) {
                    receiver.register((EventHandler) it.next());
                }
                listener.eventReceiver = receiver;
                listener.eventLogger = blockingLogger;
                analyticsProxy.eventReceiver = receiver;
                analyticsProxy.eventLogger = blockingLogger;
            }
            return;
        }
        // Reached only when both origins returned a null handle.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        // key and bundle are ignored, so any result resets the fragment's state before checkout
        // continues. An exception from continuing goes to handleError with a null first argument
        // instead of propagating.
        CheckoutFragment checkoutFragment = (CheckoutFragment) this.target;
        checkoutFragment.resetState();
        try {
            checkoutFragment.continueCheckout();
        } catch (Exception e) {
            checkoutFragment.handleError(null, e);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        MapsActivity mapsActivity = (MapsActivity) this.target;
        Intrinsics.checkNotNullParameter(mapsActivity, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        // Only ResolvableApiException is acted on; other failures produce no feedback.
        if (exc instanceof ResolvableApiException) {
            // The resolution result returns to the activity under request code 100. If the intent
            // cannot be sent, a generic error toast is shown instead.
            try {
                ((ResolvableApiException) exc).startResolutionForResult(mapsActivity, 100);
            } catch (IntentSender.SendIntentException unused) {
                Toast.makeText(mapsActivity, mapsActivity.getString(R.string.error), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final Object then(Task task) throws IOException {
        // The RegistrationRpc target is only null-checked, and the result depends solely on the
        // task.
        Objects.requireNonNull((RegistrationRpc) this.target);
        // getResult rethrows a task failure of type IOException directly, while other failure
        // types come out as runtime exceptions.
        BaseBundle result = ((Task<Bundle>) task).getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Precedence is registration_id, then unregistered, then error. A bundle holding only
        // error=RST gives IOException("INSTANCE_ID_RESET"), error=TIMEOUT gives
        // IOException("TIMEOUT"), and a bundle with none of the three keys is logged and gives
        // SERVICE_NOT_AVAILABLE.
        String token = result.getString("registration_id");
        if (token == null) {
            token = result.getString("unregistered");
            if (token == null) {
                String error = result.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return token;
    }
}
