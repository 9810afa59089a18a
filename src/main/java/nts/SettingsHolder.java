/*
 * Runs four device checks once, in the constructor, and appends one Preference per hit to
 * warnings, with the label constant, an empty text and a level.
 */
package nts;

import android.content.Context;
import android.os.Build;
import android.os.Debug;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.log.Preference;

// The security warnings found on this device at initialization (rooted, tampered, emulator, debugger).
public class SettingsHolder {

    public static final String LABEL_FIRST = "SW01";
    public static final String LABEL_SECOND = "SW02";
    public static final String LABEL_THIRD = "SW04";
    public static final String LABEL_FOURTH = "SM01";

    public final List<Preference> warnings = new ArrayList<>();

    public SettingsHolder(Context context, ConfigSettings settings) {
        // Root check: looks for an su binary in the two usual system paths.
        if (new File("/system/xbin/su").exists() || new File("/system/bin/su").exists()) {
            warnings.add(new Preference(LABEL_FIRST, "", 3));
        }
        if ((context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            warnings.add(new Preference(LABEL_SECOND, "", 3));
        }
        // Emulator check, by the build fingerprint and by the goldfish and ranchu hardware names.
        if (Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) {
            warnings.add(new Preference(LABEL_THIRD, "", 3));
        }
        // The debugger check looks only at construction time, so a debugger attached later is not
        // reported here, and this warning gets level 2 rather than 3.
        if (Debug.isDebuggerConnected()) {
            warnings.add(new Preference(LABEL_FOURTH, "", 2));
        }
    }
}
