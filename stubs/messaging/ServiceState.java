// Stand-in for a Firebase Messaging service state (library internal).
package messaging;

public final class ServiceState {
    public static int current;
}
