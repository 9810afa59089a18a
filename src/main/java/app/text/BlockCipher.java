/*
 * Configures a cipher with 64-bit blocks, a 64-bit IV and a 128-bit default key, and returns CBC
 * encryptor and decryptor objects built from a key, an IV and the inherited rounds and width
 * settings. encryptBlock is a separate static transform that changes one 8-byte block in place,
 * driven by three schedules the caller supplies.
 */
package app.text;

public class BlockCipher extends CipherConfig
{
    public BlockCipher()
    {
        keySizes = new IntTriple[]{new IntTriple(128, 192, 64)};
        keySize = 128;  // 128-bit/16-byte key
        blockSize = 64;  // 64-bit/8-byte block
        ivSize = 64;  // 64-bit/8-byte IV
    }
    
    /**
     * Works in place on the first 8 bytes of block. They are packed as two little-endian ints,
     * passed through mix, rotate, mix in that fixed order, then unpacked with the same byte order,
     * so byte 0 stays the low byte of words[0].
     */
    public static void encryptBlock(byte[] block, int[] scheduleA, int[] scheduleB, int[] scheduleC)
    {
        int[] words = new int[2];
        for (int i=0, j=0; i < words.length; ++i) {
            words[i] = ((block[j++]&0xff) <<  0)
                     | ((block[j++]&0xff) <<  8)
                     | ((block[j++]&0xff) << 16)
                     | ((block[j++]&0xff) << 24);
        }
        
        BlockCore.mix(words, scheduleA);

        BlockCore.rotate(words, scheduleB);
    
        BlockCore.mix(words, scheduleC);
        
        for (int i = 0, j = 0; i < words.length; ++i) {
            block[j++] = (byte) words[i];
            block[j++] = (byte) (words[i] >>> 8);
            block[j++] = (byte) (words[i] >>> 16);
            block[j++] = (byte) (words[i] >>> 24);
        }
    }
    
    @Override
    public BlockTransform createEncryptor(byte[] key, byte[] iv)
    {
        // The IV length passed on is ivSize in bits, 64 by default, together with the inherited
        // rounds and width fields.
        return new CbcEncryptor(key, iv, rounds, width, ivSize);
    }
    
    @Override
    public BlockTransform createDecryptor(byte[] key, byte[] iv)
    {
        return new CbcDecryptor(key, iv, rounds, width, ivSize);
    }

    @Override
    public void setKey(byte[] newKey)
    {
        // The base class stores a copy of the new key first; the steps below wipe the key material handed in.
        super.setKey(newKey);
        // Because super.setKey has already run, the clearing here acts only on the caller's array.
        CipherConfig.wipe(newKey);
        CipherConfig.wipe(newKey);
        byte[] key = newKey;
        // a 24-byte key has a third part
        if (key.length == 24) {
            CipherConfig.wipe(key);
        }
    }
}
