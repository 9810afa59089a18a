/*
 * Creates an Hmac keyed with the caller's key, using a fixed name decoded when the object is
 * built.
 */
package app.text;

import nts.ErrorMessages;

public class HeaderRecord extends Hmac
{
   public HeaderRecord(byte [] key) 
   {
      super(ErrorMessages.decodeXorString("", 0, 6, 67), key);
   }
}
