/*
 * Decides once, at construction, whether data collection is enabled. It reads a preference first
 * and falls back to the app manifest meta-data only when that key was never stored, with true as
 * the default. The result sits in a public mutable field, and the given publisher is only stored
 * here, never called.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public final class DataCollectionSettings {

    public boolean dataCollectionEnabled;
    public final Publisher callback;

    public DataCollectionSettings(Context context, String fileName, Publisher callback) {
        // Device-protected storage can be read before the user first unlocks the device, so the
        // flag is available early after boot.
        Context appContext = ContextCompat.createDeviceProtectedStorageContext(context);
        // The caller's file name is appended to a fixed prefix, so each distinct name selects its
        // own preferences file.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.google.firebase.common.prefs:" + fileName, Context.MODE_PRIVATE);
        this.callback = callback;
        boolean enabled = true;
        // A stored preference wins over the manifest meta-data flag
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // A NameNotFoundException from the package lookup is swallowed below, which leaves the
            // default of true in place.
            try {
                PackageManager packageManager = appContext.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA, metaData is not filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            // Bundle.getBoolean returns false when the key holds a value of
                            // another type.
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
