// Stand-in for the payment SDK's device-authentication dialog (the SDK is not served here): the keyguard it
// asks and the title it shows.
package app.checkout;

import android.app.KeyguardManager;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
    public KeyguardManager keyguardManager;
    public String authTitle;
}
