/*
 * Creates an Hmac keyed with the caller's key, using a fixed name decoded when the object is
 * built.
 */
package app.text;

import nts.ErrorMessages;

public class RecordBuffer extends Hmac
{
   public RecordBuffer(byte [] key) 
   {
      super(ErrorMessages.decodeXorString("", 0, 9, 101), key);
   }
}
