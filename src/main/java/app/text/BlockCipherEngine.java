package app.text;

/** This class implements the BlockCipher interface using the classes pointed to by cipher.
 */
public class BlockCipherEngine extends BlockCipherBase
{
   public BlockCipherEngine(byte[] key, byte[] iv, int direction, int bitsToFeed, long offset, int extraCounter, int flags)
   {
      super(iv, 64, 64, direction, bitsToFeed, 64);
      cipher = new BlockCipherCore();
      cipher.init(key, iv, offset, extraCounter, flags);
      padding = true;
      ready = true;
   }

   @Override
   public void processBlock()
   {
      cipher.process(buffer);
   }

/** The pointer to a BlockCipherCore used by processBlock.
 */
   public BlockCipherCore cipher;
}
