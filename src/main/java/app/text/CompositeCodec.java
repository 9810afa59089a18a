/*
 * Treats an element with tag 48 as an IpValue followed by a TailCodec, decoding the two in that
 * order and re-encoding them into one tagged body.
 */
package app.text;

public class CompositeCodec extends Element {
   public IpValue head = new IpValue();
   public TailCodec tail = new TailCodec();

   public CompositeCodec() {
      this.tag = 48;
   }

   @Override
   public int decode(byte[] bytes, int offset) {
      // Each part reports where it stopped. An incomplete part returns that offset at once so the
      // caller can resume, and the tail is read only after the head is whole.
      int headEnd = this.head.decode(bytes, offset);
      if (!this.head.complete) {
         return headEnd;
      } else {
         int tailEnd = this.tail.decode(bytes, headEnd);
         if (!this.tail.complete) {
            return tailEnd;
         } else {
            return this.nextOffset(bytes, tailEnd);
         }
      }
   }

   @Override
   public void encode(DerOutput out) {
      DerOutput body = new DerOutput();
      this.head.encode(body);
      // The tail is written from its stored content and tag instead of through its own encode, so
      // its content must already be set.
      body.write(this.tail.content, this.tail.tag);
      body.tag = this.tag;
      out.write(body.toByteArray());
   }
}
