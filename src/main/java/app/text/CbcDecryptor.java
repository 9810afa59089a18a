package app.text;

import javax.crypto.Cipher;

// 3DES decryption in CBC: the JDK's DESede decrypts each block.
public class CbcDecryptor extends BlockCipherBase {

    private final Cipher cipher;

    public CbcDecryptor(byte[] key, byte[] iv, int mode, int padding, int ivBits) {
        // ivBits / 8 sizes the zero iv used when none is given, so 64 bits gives 8 bytes.
        super(iv, 8, ivBits / 8, mode, padding, ivBits);
        cipher = BlockCore.cipher("DESede", key, Cipher.DECRYPT_MODE);
    }

    @Override
    public void processBlock() {
        BlockCore.update(cipher, block);
    }
}
