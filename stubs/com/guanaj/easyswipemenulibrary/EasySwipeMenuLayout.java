// Stand-in for EasySwipeMenuLayout (a swipe-to-reveal row layout that no registry here serves): its
// menu is not hidden behind a swipe but always shown, below the row's content.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EasySwipeMenuLayout extends LinearLayout {
    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
