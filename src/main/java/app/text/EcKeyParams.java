package app.text;

import java.security.AlgorithmParameters;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

// The keys of an EC or EdDSA certificate, for signing and verifying: empty without keys, full with
// both; flags is the key's field size in bits (0: not known). In the DER form of an EC private key
// its numbers are fixed-length OCTET STRINGs (sField, rField, dField).
public class EcKeyParams {

    public PrivateKey privateKey;
    public PublicKey publicKey;
    public int flags;
    public byte[] sField, rField, dField;

    public void reset() {
        privateKey = null;
        publicKey = null;
    }

    public boolean isEmpty() {
        // A holder with just one key is neither empty nor full.
        return privateKey == null && publicKey == null;
    }

    public boolean isFull() {
        return privateKey != null && publicKey != null;
    }

    // Takes other's keys and flags; its private key only when withPrivate.
    public void copyFrom(EcKeyParams other, boolean withPrivate) {
        publicKey = other.publicKey;
        // Without withPrivate, this object's own private key stays as it was.
        if (withPrivate) {
            privateKey = other.privateKey;
        }
        flags = other.flags;
    }

    // The field size in bits of the named curve (the JDK's); 0 when the JDK does not know the name.
    public static int encode(String curve) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(curve));
            return parameters.getParameterSpec(ECParameterSpec.class).getCurve().getField().getFieldSize();
        } catch (Exception e) {
            return 0;
        }
    }

    // The byte length of a number of that many bits.
    public static int encode(int bits) {
        // Rounds up: 521 bits give 66 bytes.
        return (bits + 7) / 8;
    }

    // A number as a DER OCTET STRING of length bytes (of its own length when length is 0).
    public static byte[] encode(byte[] number, int length) {
        byte[] fixed = number;
        // A longer number keeps its low-order length bytes; a shorter one is zero-padded in front,
        // so 3 bytes into 4 start at offset 1. Tag 4 is OCTET STRING.
        if (length > 0) {
            fixed = new byte[length];
            int n = Math.min(length, number.length);
            System.arraycopy(number, number.length - n, fixed, length - n, n);
        }
        return DerOutput.wrap(4, fixed);
    }
}
