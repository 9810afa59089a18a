package app.text;

public class HeaderRecord extends Hmac
{
   public HeaderRecord(byte [] key) 
   {
      super(OidUtil.makeAlgorithmOid(0, 6, 67), null);
   }
}
