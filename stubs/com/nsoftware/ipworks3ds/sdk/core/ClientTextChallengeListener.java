// Stand-in for a class of the 3-D Secure SDK (not served by any registry), in its own package.
package com.nsoftware.ipworks3ds.sdk.core;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telrario.paradise.R;

import app.text.ChallengeLauncher;

// Challenge screen asking for a text (one-time code): submits what was typed.
public class ClientTextChallengeListener extends ChallengeLauncher {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupChallengeView(this, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout data = findViewById(R.id.challengeDataLayout);
                EditText input = (EditText) data.getChildAt(0);
                submitChallenge(input.getText().toString(), ClientTextChallengeListener.this, v.getId() == R.id.resend);
            }
        });
    }
}
