/*
 * absorb keeps only certificates marked trusted and drops the rest. The Vector is synchronized, so
 * adds from several threads happen one at a time.
 */
package nts;

import java.util.Vector;

// The certificates a session trusts.
public class SecurityState {

    public static class CipherState {
        public final Vector<CertMessage> trusted = new Vector<>();

        public void absorb(CertMessage message, boolean trusted) {
            if (trusted) {
                this.trusted.add(message);
            }
        }
    }

    public final CipherState cipherState = new CipherState();
}
