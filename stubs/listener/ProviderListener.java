// Stand-in for the payment SDK's provider listener (the SDK is not served here).
package listener;

public interface ProviderListener {
}
