// Stand-in for the payment SDK's checkout data (the SDK is not served here): handed to CheckoutHost as is.
package model;

public final class CheckoutData {
}
