/*
 * Wraps one untyped delegate, and each method casts it to the type it needs: a WebView provider
 * factory for features and the compat converter, a Glide ArrayPool for stream encoding, OneSignal
 * preferences for the language, and a set of library versions for LibraryVersionReport. A method
 * whose type the delegate lacks throws ClassCastException, so an instance serves only the roles
 * that match what it was built with.
 */
package app.libversion;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.onesignal.OSSharedPreferences;
import com.onesignal.OneSignalPrefs;
import com.onesignal.language.LanguageProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class WebViewProviderAdapter implements Encoder<InputStream>, LanguageProvider {
    
    public Object delegate;

    /**
     * ライブラリー バージョンを保持する空のセットで初期化します。
     */
    public WebViewProviderAdapter() {
        this.delegate = new HashSet<LibraryVersionInfo>();
    }

    
    /**
     * 指定されたオブジェクトをラップします。
     */
    public WebViewProviderAdapter(Object order) {
        this.delegate = order;
    }

    /**
     * Volatile makes a write to this field visible to other threads without locking.
     */
    public static volatile WebViewProviderAdapter instance = null;

    public final String[] getWebViewFeatures() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.delegate;
        return factory.getSupportedFeatures();
    }

    @Override
    public final boolean encode(InputStream newValue, File file, Options options) {
        InputStream is = newValue;
        // A 64 KiB buffer is borrowed from the pool and handed back in the finally block on every
        // path.
        byte[] buffer = ((ArrayPool) this.delegate).get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;

        // The input stream is read to its end but not closed here. A failed open or write is an
        // IOException, which is logged at debug level and returned as false.
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();

            success = true;
        } catch (IOException error) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", error);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException error) {
                    // a failed close is ignored
                }
            }

            ((ArrayPool) this.delegate).put(buffer);
        }
        return success;
    }

    @Override
    public final String getLanguage() {
        OSSharedPreferences preferences = (OSSharedPreferences) this.delegate;
        Objects.requireNonNull(preferences);

        // Needs a non-null OSSharedPreferences delegate. The value comes from OneSignal's static
        // store under PREFS_OS_LANGUAGE, and is "en" if unset.
        return OneSignalPrefs.getString(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_LANGUAGE", "en");
    }

    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.delegate;
        // The factory returns an untyped converter, which the reflection helper wraps as the
        // boundary interface.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, factory.getWebkitToCompatConverter());
    }
   
}
