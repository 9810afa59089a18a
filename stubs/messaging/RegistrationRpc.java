// Stand-in for Firebase Messaging's GmsRpc (library internal), whose token-reply continuation R8 merged into
// BottomNavItemListener.
package messaging;

public final class RegistrationRpc {
}
