package app.text;

public class CompositeCodec extends Element {
   public IpValue head = new IpValue();
   public TailCodec tail = new TailCodec();

   public CompositeCodec() {
      this.tag = 48;
   }

   @Override
   public int advance(byte[] bytes, int offset) {
      int headEnd = this.head.parseFrom(bytes, offset);
      if (!this.head.parsed) {
         return headEnd;
      } else {
         int tailEnd = this.tail.parseFrom(bytes, headEnd);
         if (!this.tail.parsed) {
            return tailEnd;
         } else {
            return this.decodeBody(bytes, tailEnd);
         }
      }
   }

   @Override
   public void encode(DerOutput out) {
      DerOutput body = new DerOutput();
      this.head.encode(body);
      body.write(this.tail.value, this.tail.tag);
      body.tag = this.tag;
      out.write(body.toByteArray());
   }
}
