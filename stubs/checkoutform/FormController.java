// Stand-in for the payment SDK's form controller (the SDK is not served here): enables or disables its form.
package checkoutform;

public interface FormController {
    void setEnabledState(boolean enabled);
}
