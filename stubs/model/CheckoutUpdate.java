// Stand-in for the payment SDK's checkout update (the SDK is not served here): handed to CheckoutHost as is.
package model;

public final class CheckoutUpdate {
}
