package app.text;

import javax.crypto.Cipher;

// The 64-bit block core of BlockCipherEngine: the JDK's DES (an 8-byte key) or DESede (16 or 24
// bytes) decrypts each 8-byte block of a buffer in place.
public class BlockCipherCore {

    private Cipher cipher;

    public void init(byte[] key, byte[] iv, long offset, int counter, int flags) {
        // An 8-byte key picks single DES, and any other length goes to DESede, which accepts 16 or
        // 24 bytes.
        cipher = BlockCore.cipher(key.length == 8 ? "DES" : "DESede", key, Cipher.DECRYPT_MODE);
    }

    public void process(byte[] buffer) {
        BlockCore.update(cipher, buffer);
    }
}
