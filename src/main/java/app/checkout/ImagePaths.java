/*
 * Builds a brand's PNG path in the cache directory, so brand 'x' gives '<cacheDir>/x.png'.
 */
package app.checkout;

import java.io.File;

public final class ImagePaths {

    public static String buildImagePath(File cacheDir, String brand) {
        return cacheDir.getPath() + '/' + brand + ".png";
    }

}
