// Stand-in for the payment SDK's brand-logo cache (the SDK is not served here): logos are PNG files in the
// app's cache folder, named by brand (ImagePaths).
package com.zentero.mobile.connect.checkout.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.checkout.ImagePaths;
import model.ResourceSet;

public final class BrandLogoCache {
    private static BrandLogoCache instance;
    private final Context context;
    public ResourceSet resources;

    private BrandLogoCache(Context context) {
        this.context = context;
    }

    public static synchronized BrandLogoCache getInstance(Context context) {
        if (instance == null) {
            instance = new BrandLogoCache(context.getApplicationContext());
        }
        return instance;
    }

    /** The brand's logo, null while it is not in the cache. */
    public Bitmap getLogo(String brand) {
        return BitmapFactory.decodeFile(ImagePaths.buildImagePath(context.getCacheDir(), brand));
    }
}
