// Stand-in for a payment SDK dialog (the SDK is not served here) with its listener.
package fa;

import androidx.fragment.app.DialogFragment;

public class FormDialog extends DialogFragment {
    public FormDialogListener listener;
}
