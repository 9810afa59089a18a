// Stand-in for a class of the 3-D Secure SDK (not served by any registry), in its own package.
package com.nsoftware.ipworks3ds.sdk.core;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.telrario.paradise.R;

import app.text.ChallengeLauncher;
import app.text.ChallengeOptions;

// Challenge screen with several choices: submits the keys of the checked options, comma separated.
public class ClientMultiSelectChallengeListener extends ChallengeLauncher {

    public ChallengeOptions f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupChallengeView(this, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout data = findViewById(R.id.challengeDataLayout);
                StringBuilder keys = new StringBuilder();
                for (int i = 0; i < data.getChildCount() && i < f.keys.length; i++) {
                    if (((CheckBox) data.getChildAt(i)).isChecked()) {
                        keys.append(keys.length() > 0 ? "," : "").append(f.keys[i]);
                    }
                }
                submitChallenge(keys.toString(), ClientMultiSelectChallengeListener.this, false);
            }
        });
    }
}
