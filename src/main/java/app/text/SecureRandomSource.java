/*
 * Supplies random bytes for RandomSource by filling each requested buffer from one SecureRandom
 * created at construction.
 */
package app.text;

import java.security.SecureRandom;

public class SecureRandomSource extends RandomSource {
   public SecureRandom rng = null;

   public SecureRandomSource() {
      this.rng = new SecureRandom();
   }

   @Override
   public void write(byte[] buffer) {
      this.rng.nextBytes(buffer);
   }
}
