package app.text;

import javax.crypto.Cipher;

// 3DES encryption in CBC: the JDK's DESede encrypts each block.
public class CbcEncryptor extends BaseCipher {

    private final Cipher cipher;

    public CbcEncryptor(byte[] key, byte[] iv, int mode, int padding, int ivBits) {
        super(iv, 8, ivBits / 8, mode, padding, ivBits);
        cipher = BlockCore.cipher("DESede", key, Cipher.ENCRYPT_MODE);
    }

    @Override
    public void processBlock() {
        // Transforms block in place with ECB; BaseCipher does the chaining around it.
        BlockCore.update(cipher, block);
    }
}
