package app.checkout;

import java.io.File;

public final class ImagePaths {

    public static String buildImagePath(File cacheDir, String str) {
        // Always uses '/' and appends ".png", e.g. "/cache" and "visa" give "/cache/visa.png".
        return cacheDir.getPath() + '/' + str + ".png";
    }

}
