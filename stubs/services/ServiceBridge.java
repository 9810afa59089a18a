// Stand-in for an unknown library's service listener type that R8 merged into BottomNavItemListener (no
// member of it is left).
package services;

public final class ServiceBridge {
    public interface Listener {
    }
}
