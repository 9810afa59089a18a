// Stand-in for a class of the 3-D Secure SDK (not served by any registry), in its own package.
package com.nsoftware.ipworks3ds.sdk.core;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

// The challenge screen's toolbar: a title and a cancel button (the one shown, kept in y).
public class SDKToolbarLayout extends ConstraintLayout {

    public static Button y;
    private final TextView title;

    public SDKToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER_VERTICAL);
        addView(title, new ConstraintLayout.LayoutParams(-2, -1));
        Button cancel = new Button(context);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(-2, -2);
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(cancel, lp);
        y = cancel;
    }

    public static Button getCancelButton() {
        return y;
    }

    public void setActionBarHeight(int height) {
        setMinimumHeight(height);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    public void setTitleFontSize(int size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleTypeface(Typeface typeface) {
        title.setTypeface(typeface);
    }

    public void setCancelButtonText(String text) {
        y.setText(text);
    }

    public void setCancelButtonTextColor(int color) {
        y.setTextColor(color);
    }

    public void setCancelButtonTextTypeface(Typeface typeface) {
        y.setTypeface(typeface);
    }
}
