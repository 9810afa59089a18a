// Stand-in for the payment SDK's provider mode (the SDK is not served here): live or test gateway.
package com.zentero.mobile.connect.provider;

public enum ProviderMode {
    LIVE,
    TEST
}
