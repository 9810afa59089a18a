/*
 * An SSL connection that forwards each status report to its owning handler while holding that
 * handler's lock, serializing the report with other work done under the same lock.
 */
package app.text;

public final class SslStatusRelay extends SslConnection {
   public final ConnectionHandler owner;

   @Override
   public void fireSSLStatus(String status) {
      ConnectionHandler handler = this.owner;
      synchronized(handler.lock) {
         handler.fireSSLStatus(status);
      }
   }

   public SslStatusRelay(ConfigStore string, Object command, ConnectionHandler owner) {
      super(string, command);
      this.owner = owner;
   }
}
