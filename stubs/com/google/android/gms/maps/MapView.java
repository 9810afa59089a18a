// Stand-in for the Google Maps SDK's MapView: a plain view (solid land colour, markers as dots)
// whose taps become positions around the camera target, at a scale set by the zoom level.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends View {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xCF, 0xE8, 0xC4));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    /** Degrees of latitude/longitude per pixel at the map's zoom level. */
    private double degreesPerPixel() {
        // Linear in latitude too, unlike the Mercator projection of Google Maps. Zoom 0 gives
        // 360/256 ≈ 1.41 degrees per pixel.
        return 360 / (256 * Math.pow(2, map.zoom));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.clickListener != null) {
            double scale = degreesPerPixel();
            map.clickListener.onMapClick(new LatLng(map.target.latitude - (event.getY() - getHeight() / 2f) * scale,
                    map.target.longitude + (event.getX() - getWidth() / 2f) * scale));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.rgb(0xC6, 0x28, 0x28));
        double scale = degreesPerPixel();
        for (Marker marker : map.markers) {
            float x = (float) (getWidth() / 2f + (marker.getPosition().longitude - map.target.longitude) / scale);
            float y = (float) (getHeight() / 2f - (marker.getPosition().latitude - map.target.latitude) / scale);
            canvas.drawCircle(x, y, 12 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
