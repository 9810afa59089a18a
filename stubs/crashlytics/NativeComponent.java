// Stand-in for Crashlytics' CrashlyticsNativeComponent (library internal).
package crashlytics;

public interface NativeComponent {
}
