// Stand-in for a payment SDK dialog (the SDK is not served here) with its listener f.
package fa;

import androidx.fragment.app.DialogFragment;

public class q extends DialogFragment {
    public v0_2 f;
}
