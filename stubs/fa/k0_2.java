// Stand-in for a payment SDK dialog listener (the SDK is not served here) that carries the form's state
// listener c.
package fa;

import checkoutform.FormView;

public final class k0_2 implements v0_2 {
    public final FormView.StateListener c;

    public k0_2(FormView.StateListener c) {
        this.c = c;
    }
}
