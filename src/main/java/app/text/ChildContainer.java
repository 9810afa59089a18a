package app.text;

import nts.ErrorMessages;

/** A container for "child" elements of a "parent" element.
 * Every child must be a ChildElement; writing them out wraps
 * all children into one tagged element.
 */
public class ChildContainer
  extends BaseElement
{
  public ChildContainer() {
    this.type = 49;
  }

  @Override
  public void writeTo(DerOutput out)
  {
    DerOutput tmp = new DerOutput();

    for(int i=0; i < this.children.size(); i++) {
      if( !(this.children.get(i) instanceof ChildElement) ) {
        throw new CryptoException(null, 222, ErrorMessages.decodeXorString("",92,37,69));
      }
      ((ChildElement)this.children.get(i)).writeTo(tmp);
    }

    tmp.tag = type;
    out.writeTo(tmp.getBytes());
  }

  @Override
  public Element createChild() {
    return new ChildElement();
  }
}
