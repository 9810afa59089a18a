package app.text;

public class RecordBuffer extends Hmac
{
   public RecordBuffer(byte [] key) 
   {
      super(OidUtil.makeOid(0, 9, 101), null);
   }
}
