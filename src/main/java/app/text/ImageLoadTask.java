/*
 * Downloads a bitmap from a URL string in the background and shows it in an ImageView.
 * doInBackground takes the URL from the first parameter and returns a cached bitmap if the map
 * already has that key; otherwise it downloads, decodes and caches it. onPostExecute then sets the
 * result on the view if the view still exists. Failures are logged and leave the bitmap null.
 */
package app.text;

import format.MessageFormatter;

import nts.ErrorMessages;
import nts.SdkSession;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageLoadTask extends AsyncTask {

    /**
     * Held weakly so a pending download does not keep a discarded view alive.
     */
    public WeakReference<ImageView> viewRef;
    /**
     * Map keyed by URL string, shared with the caller; it may be passed as null and is then
     * created on first use.
     */
    public Map<String, Bitmap> cache;

    public ImageLoadTask(final ImageView imageView, final Map<String, Bitmap> cacheMap) {
        // cached image view and cache map
        this.viewRef = new WeakReference<ImageView>(imageView);
        this.cache = cacheMap;
    }

    @Override
    public Object doInBackground(final Object[] params) {

        // bitmap
        Bitmap bitmap = null;

        // request parameters
        String[] requestData = (String[])params;

        // image url
        String url = requestData[0];

        // create cache if missing
        if (null == cache) {
            cache = new HashMap<String, Bitmap>();
        }

        // check cache
        if (cache.containsKey(url)) {

            // return cached image
            bitmap = cache.get(url);
        }
        else {

            // A null result from decodeStream is cached too, so later requests for that URL get
            // null without retrying.
            try {

                // create URL
                URL imageURL = new URL(url);

                // read image from url
                bitmap = BitmapFactory.decodeStream(imageURL.openStream());

                // cache it
                cache.put(url, bitmap);

            }
            catch (Exception ex) {

                // log
                StringBuilder builder = new StringBuilder();
                // Log text joins a decoded message, the URL and the exception message; nothing is
                // cached on failure, so the next request retries.
                MessageFormatter.appendDecoded("", 615, 30, 76, builder, url);
                SdkSession.INSTANCE.logInfo(
                        builder.append(
                                ErrorMessages.decodeXorString("", 645, 3, 56)
                        ).append(
                                ex.getMessage()
                        ).toString()
                );
            }
        }

        // return result
        return bitmap;
    }

    @Override
    public void onPostExecute(final Object result) {

        // convert to bitmap
        Bitmap bitmap = (Bitmap)result;
        try {

            // image view
            if (null != viewRef) {

                // get image view
                ImageView imageView = viewRef.get();

                // check view
                if (null != imageView) {
                    // set to view
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
        catch (Exception ex) {

            // error
            SdkSession.INSTANCE.logInfo(
                    new StringBuilder().append(
                            ErrorMessages.decodeXorString("", 648, 21, 3)
                    ).append(
                            ex.getMessage()
                    ).toString()
            );
        }
    }
}
