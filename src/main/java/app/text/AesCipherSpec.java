/*
 * Sets up a cipher description with 128-bit blocks and IVs, a 256-bit default key, one round and
 * one padding count. It generates random keys and IVs of those sizes. It hands these settings to
 * the encrypt and decrypt transforms it creates.
 */
package app.text;

/** This class is used internally to provide the CipherSpec functionality.
 */
public class AesCipherSpec extends CipherConfig
{
   public AesCipherSpec()
   {
      IntTriple[] ks = { new IntTriple (128, 256, 8)};
      keySizes = ks;
      IntTriple[] vs = { new IntTriple(128, 128, 0)};
      ivSizes = vs;

      ivBits = 128;
      blockBits = 128;
      keyBits = 256;
      rounds = 1;
      paddingCount = 1;
   }

   @Override
   public void generateKey()
   {
      // Key length in bytes comes from keyBits: 256/8 gives 32 random bytes.
      super.setKey(NamedRandomSource.randomBytes(keyBits/8));
   }

   @Override
   public void setKey(byte[] key)
   {
      super.setKey(key);
   }

   @Override
   public void generateIv()
   {
      // IV length is ivBits/8, so 128/8 gives 16 random bytes.
      setIv(NamedRandomSource.randomBytes(ivBits/8));
   }

   @Override
   public BlockTransform newEncryptor(byte[] key, byte[] iv)
   {
      return new AesEncryptTransform(key, iv, rounds, paddingCount, blockBits);
   }

   @Override
   public BlockTransform newDecryptor(byte[] key, byte[] iv)
   {
      return new AesDecryptTransform(key, iv, rounds, paddingCount, blockBits);
   }
}
