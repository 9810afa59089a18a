// Stand-in for OneSignal's LanguageProvider (OneSignal is not served): the member that
// app.libversion.WebViewProviderAdapter implements.
package com.onesignal.language;

public interface LanguageProvider {
    String getLanguage();
}
