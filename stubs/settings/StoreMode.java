// Stand-in for the payment SDK's store-payment-details mode (the SDK is not served here).
package settings;

public enum StoreMode {
    NEVER,
    PROMPT,
    ALWAYS
}
