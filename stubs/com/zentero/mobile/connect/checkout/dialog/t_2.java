// Stand-in for the payment SDK's card-brand list adapter (the SDK is not served here): the brands (e),
// the selected one (g) and its listener (f).
package com.zentero.mobile.connect.checkout.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class t_2 extends RecyclerView.Adapter<t_2.b_2> {
    public interface a_2 {
    }

    public static class b_2 extends RecyclerView.ViewHolder {
        public b_2(View view) {
            super(view);
        }
    }

    public String[] e;
    public a_2 f;
    public int g;
}
