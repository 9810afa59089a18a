// Stand-in for the payment SDK's provider context type (the SDK is not served here).
package com.zentero.mobile.connect.provider;

public interface ProviderContext {
}
