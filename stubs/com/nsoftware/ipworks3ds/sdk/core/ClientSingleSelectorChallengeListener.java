// Stand-in for a class of the 3-D Secure SDK (not served by any registry), in its own package.
package com.nsoftware.ipworks3ds.sdk.core;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.telrario.paradise.R;

import app.text.ChallengeLauncher;
import app.text.ChallengeOptions;

// Challenge screen with one choice among the options: submits the key of the checked one.
public class ClientSingleSelectorChallengeListener extends ChallengeLauncher {

    public ChallengeOptions f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupChallengeView(this, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout data = findViewById(R.id.challengeDataLayout);
                RadioGroup group = (RadioGroup) data.getChildAt(0);
                int checked = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
                submitChallenge(checked < 0 ? "" : f.keys[checked], ClientSingleSelectorChallengeListener.this, false);
            }
        });
    }
}
