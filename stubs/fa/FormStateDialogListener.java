// Stand-in for a payment SDK dialog listener (the SDK is not served here) that carries the form's state
// listener.
package fa;

import checkoutform.FormView;

public final class FormStateDialogListener implements FormDialogListener {
    public final FormView.StateListener stateListener;

    public FormStateDialogListener(FormView.StateListener stateListener) {
        this.stateListener = stateListener;
    }
}
