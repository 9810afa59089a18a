// Stand-in for a class of the 3-D Secure SDK (not served by any registry), in its own package.
package com.nsoftware.ipworks3ds.sdk.core;

import android.os.Bundle;
import android.view.View;

import app.text.ChallengeLauncher;

// Challenge screen whose content is HTML from the ACS.
public class ClientWebChallengeListener extends ChallengeLauncher {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupChallengeView(this, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitChallenge(null, ClientWebChallengeListener.this, false);
            }
        });
    }
}
