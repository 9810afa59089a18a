/*
 * Builds the privacy screen in code, with no layout file: a scrolling TextView with 16dp padding
 * converted to pixels. For example, a density of 2.0 gives 32 px on each side, and the cast drops
 * any fraction.
 */
package com.telrario.paradise;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The privacy policy that sign-up asks the user to agree to.
 */
public final class Privacy extends LocalizedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policy = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        policy.setPadding(padding, padding, padding, padding);
        policy.setText(R.string.privacy_policy);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(policy);
        setContentView(scroll);
        showTitle(R.string.privacy);
    }
}
