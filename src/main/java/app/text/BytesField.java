package app.text;

public class BytesField extends BaseField {
    public byte[] data = null;

     @Override
     public int parse(byte[] data, int offset) {
         if (this.length > 0) {
            this.data = Constants.copyBytes(data, offset, this.length);
         }

         return super.parse(data, offset);
     }

     @Override
     public void serialize(DerOutput derOutput) {
        if (this.data != null) {
            derOutput.writeRaw(this.data, this.tag);
        } else {
            derOutput.writeTagged(this.value, this.tag);
        }
     }
}
