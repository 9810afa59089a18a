package drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

// The background of the challenge text input: a thin grey outline.
public class BackgroundHelper {

    public static Drawable getBackground(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The stroke is one dp rounded to pixels, e.g. density 2.75 gives 3 px. No fill colour is
        // set.
        drawable.setStroke(Math.round(context.getResources().getDisplayMetrics().density), Color.GRAY);
        return drawable;
    }
}
