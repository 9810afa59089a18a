package app.text;

import java.io.ByteArrayOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// The AEAD engine of AesCbcSuite, done by the JDK's AES in GCM: the nonce given (else the iv) is its
// nonce, with the sequence number mixed into its last bytes when the iv is enabled; the salt is the
// associated data and the tag is tagSize bytes (or bits, above 16). Bytes pass through process and
// transform; doFinal adds the tag (encrypting) or checks it (decrypting).
public class CbcEngine {

    public byte[] iv;
    public boolean encrypting;
    private byte[] key, salt;
    private int tagBits;
    private long sequence;
    private boolean ivEnabled;
    private Cipher cipher;

    public void init(byte[] key, byte[] iv, byte[] salt, byte[] nonce, int tagSize, long startSeq, boolean encrypting) {
        this.key = key;
        // An empty nonce counts as absent, so iv is used in its place.
        this.iv = nonce != null && nonce.length > 0 ? nonce : iv;
        this.salt = salt;
        // Values up to 16 are bytes and are turned into bits, so 16 gives 128. Larger values are
        // already in bits.
        this.tagBits = tagSize <= 16 ? tagSize * 8 : tagSize;
        this.sequence = startSeq;
        this.encrypting = encrypting;
    }

    public void setIvEnabled(boolean enabled) {
        ivEnabled = enabled;
    }

    private Cipher cipher() {
        if (cipher == null) {
            byte[] nonce = iv.clone();
            // The sequence bytes, lowest first, are XORed into the last 8 or fewer nonce bytes, so
            // sequence 1 flips only the low bit of the final byte.
            for (int i = 0; ivEnabled && i < 8 && i < nonce.length; i++) {
                nonce[nonce.length - 1 - i] ^= (byte) (sequence >>> (8 * i));
            }
            try {
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(encrypting ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                        new GCMParameterSpec(tagBits, nonce));
                if (salt != null && salt.length > 0) {
                    cipher.updateAAD(salt);
                }
            } catch (Exception e) {
                throw new CryptoException(e, 0, CryptoException.textOf(e));
            }
        }
        return cipher;
    }

    public void process(byte[] input, byte[] output, byte[] tag, int length) {
        byte[] done = cipher().update(input, 0, length);
        if (done != null) {
            System.arraycopy(done, 0, output, 0, done.length);
        }
    }

    public byte[] transform(byte[] input, int offset, int padding) {
        byte[] done = cipher().update(input, offset, input.length - offset);
        // update can return null when no output is ready yet, and callers get an empty array
        // instead.
        return done == null ? Constants.EMPTY : done;
    }

    // The output so far followed by the last bytes (and the tag).
    public byte[] doFinal(byte[] output, boolean encrypting) {
        try {
            // When decrypting, a wrong tag makes doFinal throw, and that is rethrown as
            // CryptoException code 0. The cipher is then not cleared.
            byte[] last = cipher().doFinal();
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            all.write(output, 0, output.length);
            all.write(last, 0, last.length);
            cipher = null;
            return all.toByteArray();
        } catch (Exception e) {
            throw new CryptoException(e, 0, CryptoException.textOf(e));
        }
    }
}
