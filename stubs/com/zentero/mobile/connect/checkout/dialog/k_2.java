// Stand-in for the payment SDK's brand-logo cache (the SDK is not served here): logos are PNG files in the
// app's cache folder, named by brand (ImagePaths).
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.checkout.ImagePaths;
import model.ResourceSet;

public final class k_2 {
    private static k_2 instance;
    private final Context context;
    public ResourceSet a;

    private k_2(Context context) {
        this.context = context;
    }

    public static synchronized k_2 c(Context context) {
        if (instance == null) {
            instance = new k_2(context.getApplicationContext());
        }
        return instance;
    }

    /** The brand's logo, null while it is not in the cache. */
    public Bitmap b(String brand) {
        return BitmapFactory.decodeFile(ImagePaths.buildImagePath(context.getCacheDir(), brand));
    }
}
