// Stand-in for a payment SDK dialog listener type (the SDK is not served here).
package fa;

public interface FormDialogListener {
}
