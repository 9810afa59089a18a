package app.text;

import nts.ErrorMessages;

/** A Element with the SEQUENCE tag. */
public class DerSequence extends BaseElement
{
   public DerSequence()
   {
      tag = 0x30;
   }

   @Override
   public void encode(DerOutput output)
   {
      DerOutput seqOutput = new DerOutput();

      for (int i = 0; i < elements.size(); ++i){
         if (!(elements.get(i) instanceof Element))
            throw new CryptoException(null, 222,
               ErrorMessages.decodeXorString("", 729, 36, 51));

         ((Element)elements.get(i)).encode(seqOutput);
      }

      seqOutput.tag = tag;
      output.write(seqOutput.toByteArray());
   }

   @Override
   public Element createElement()
   {
      return new Element();
   }
}
