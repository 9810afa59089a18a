// Stand-in for the payment SDK's public-key loader (the SDK is not served here); BackgroundTask names it
// as its log tag.
package net.rallalin;

public final class PublicKeyLoader {
}
