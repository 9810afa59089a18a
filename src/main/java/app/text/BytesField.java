/*
 * A field element that keeps its raw content bytes when decoding. When those bytes were captured,
 * encode writes them back instead of the inherited content.
 */
package app.text;

public class BytesField extends Element {
    public byte[] data = null;

     @Override
     public int decode(byte[] data, int offset) {
         // A zero-length field leaves data null, so encode falls back to content.
         if (this.length > 0) {
            this.data = Constants.copyBytes(data, offset, this.length);
         }

         return super.decode(data, offset);
     }

     @Override
     public void encode(DerOutput derOutput) {
        if (this.data != null) {
            derOutput.writeTagged(this.data, this.tag);
        } else {
            derOutput.writeTagged(this.content, this.tag);
        }
     }
}
