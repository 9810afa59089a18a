// Stand-in for the payment SDK's form view listener (the SDK is not served here): told when the form is
// enabled or disabled.
package checkoutform;

public final class FormView {
    public interface StateListener {
        void setEnabledState(boolean enabled);
    }
}
