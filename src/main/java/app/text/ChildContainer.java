package app.text;

import nts.ErrorMessages;

/** A container for "child" elements of a "parent" element.
 * Every child must be a Element; writing them out wraps
 * all children into one tagged element.
 */
public class ChildContainer
  extends BaseElement
{
  public ChildContainer() {
    this.tag = 49;
  }

  @Override
  public void encode(DerOutput out)
  {
    DerOutput tmp = new DerOutput();

    for(int i=0; i < this.elements.size(); i++) {
      if( !(this.elements.get(i) instanceof Element) ) {
        throw new CryptoException(null, 222, ErrorMessages.decodeXorString("",92,37,69));
      }
      ((Element)this.elements.get(i)).encode(tmp);
    }

    tmp.tag = tag;
    out.writeTo(tmp.getBytes());
  }

  @Override
  public Element createElement() {
    return new Element();
  }
}
