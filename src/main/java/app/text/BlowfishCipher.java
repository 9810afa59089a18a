/*
 * Runs CipherCore over 8-byte blocks. The constructor sizes an 18-entry key schedule and four
 * 256-entry tables, and CipherCore.setup fills them from the key. After that, each run call
 * transforms the current block with those same tables.
 */
package app.text;

public class BlowfishCipher extends BaseCipher {
   public int[] keySchedule;
   public int[] sbox1;
   public int[] sbox2;
   public int[] sbox3;
   public int[] sbox4;

   public BlowfishCipher(byte[] keyBytes, byte[] iv, int mode, int padding, int feedbackSize) {
      super(iv, 8, 8, mode, padding, feedbackSize);
      this.keySchedule = new int[18];
      this.sbox1 = new int[256];
      this.sbox2 = new int[256];
      this.sbox3 = new int[256];
      this.sbox4 = new int[256];
      CipherCore.setup(keyBytes, this.keySchedule, this.sbox1, this.sbox2, this.sbox3, this.sbox4);
      // The cipher starts in the encrypting direction, because run itself passes no direction to
      // CipherCore.process.
      this.encrypting = true;
   }

   @Override
   public void run() {
      CipherCore.process(this.block, this.keySchedule, this.sbox1, this.sbox2, this.sbox3, this.sbox4);
   }
}
