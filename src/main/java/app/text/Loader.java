package app.text;

import java.util.Vector;

// Certificate helpers: the key usage flags by name, and the children of a store picked by name.
public class Loader {

    public static final String[] flagNames = {"digitalSignature", "nonRepudiation", "keyEncipherment",
            "dataEncipherment", "keyAgreement", "keyCertSign", "cRLSign", "encipherOnly", "decipherOnly"};
    /**
     * In the same order as flagNames. decipherOnly is 0x8000, the bit in the second byte of the
     * KeyUsage BIT STRING.
     */
    public static final int[] flagValues = {0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01, 0x8000};

    // Adds to out the children of store whose subject is among names.
    public static void collect(CertStore store, String names, Vector out) {
        CertStore[] children = store.getChildren();
        if (children == null) {
            return;
        }
        for (CertStore child : children) {
            // contains is a substring test, so a path inside a longer name also matches.
            if (child.certificate != null && names.contains(child.certificate.path)) {
                out.add(child);
            }
        }
    }

    // 0 when every fingerprint of the chain is among the trusted ones, else 1.
    public static int checkFingerprints(CertStore peer, Vector<String> fingerprints, String trusted, String subject,
            int flags, String issuer, String serial, String[] used, String[] subjects, boolean wholeChain) {
        if (fingerprints.isEmpty()) {
            // An empty list is never trusted.
            return 1;
        }
        for (String fingerprint : fingerprints) {
            // A substring test against the whole trusted text.
            if (trusted.indexOf(fingerprint) < 0) {
                return 1;
            }
        }
        return 0;
    }

    // The EC keys of a certificate store.
    public static EcKeyParams toEcParams(CertStore store) {
        EcKeyParams keys = new EcKeyParams();
        keys.publicKey = store.getPublicKey();
        keys.privateKey = store.getPrivateKey();
        return keys;
    }

    // The EdDSA keys of a certificate store.
    public static EcKeyParams toEdDsaParams(CertStore store) {
        // The same keys as toEcParams; the store alone decides the kind.
        return toEcParams(store);
    }
}
