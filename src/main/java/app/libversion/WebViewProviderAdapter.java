package app.libversion;

import android.util.Log;

import com.onesignal.p0_2;
import com.onesignal.y3_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import y3.h_2;

/**
 * Each method casts delegate to a different type. Only the methods matching the object given to
 * the constructor work; the others throw ClassCastException.
 */
public final class WebViewProviderAdapter implements f2.g, y3.d_2, z9.b_2 {
    
    public Object delegate;

    /**
     * ライブラリー バージョンを保持する空のセットで初期化します。
     */
    public WebViewProviderAdapter() {
        // This empty set is what LibraryVersionReport reads and locks on.
        this.delegate = new HashSet<LibraryVersionInfo>();
    }

    
    /**
     * 指定されたオブジェクトをラップします。
     */
    public WebViewProviderAdapter(Object order) {
        this.delegate = order;
    }

    public static volatile WebViewProviderAdapter instance = null;

    @Override
    public final String[] a() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.delegate;
        return factory.getSupportedFeatures();
    }

    @Override
    public final boolean f(Object newValue, File file, h_2 options) {
        InputStream is = (InputStream) newValue;
        // The buffer is borrowed from the delegate and given back in finally, on both success and
        // failure.
        byte[] buffer = ((b4.b_2) this.delegate).d(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;

        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed close count as failure. The second close in
            // finally only matters when an exception skipped this one.
            os.close();

            success = true;
        } catch (IOException error) {
            // A missing file or write error returns false instead of throwing. It is logged only
            // when DEBUG (3) is loggable.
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

            ((b4.b_2) this.delegate).c(buffer);
        }
        return success;
    }

    @Override
    public final String d() {
        p0_2 preferences = (p0_2) this.delegate;
        // The delegate must be non-null even though the language is read from stored preferences,
        // with "en" as the default.
        Objects.requireNonNull(preferences);

        return y3_2.f(y3_2.a,"PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.delegate;
        return (WebkitToCompatConverterBoundaryInterface) sd.a_2.b(WebkitToCompatConverterBoundaryInterface.class, factory.getWebkitToCompatConverter());
    }
   
}
