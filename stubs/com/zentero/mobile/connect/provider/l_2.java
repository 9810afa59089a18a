// Stand-in for the payment SDK's 3-D Secure web fragment (the SDK is not served here): its view is one
// content frame, which the 3-D Secure web page is added to.
package com.zentero.mobile.connect.provider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class l_2 extends Fragment {
    public final Views f = new Views();

    public static final class Views {
        public FrameLayout c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f.c = new FrameLayout(inflater.getContext());
        return f.c;
    }
}
