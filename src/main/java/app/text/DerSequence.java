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

   /** The key whose numbers follow the elements in toBytes. */
   public EcKeyParams root;

   /** The DER bytes of the sequence: its elements, then the numbers of root. */
   public byte[] toBytes()
   {
      DerOutput content = new DerOutput();
      for (Element e : elements)
         e.encode(content);
      if (root != null)
         for (byte[] part : new byte[][] {root.sField, root.rField, root.dField})
            if (part != null)
               content.writeTo(part);
      return DerOutput.wrap(tag, content.toByteArray());
   }

   @Override
   public Element createElement()
   {
      return new Element();
   }
}
