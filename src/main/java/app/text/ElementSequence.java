package app.text;

import nts.ErrorMessages;

public class ElementSequence extends BaseElement {

    public ElementSequence() {
        this.tag = 49;
    }

    @Override
    public void execute(DerOutput b) {
        DerOutput s = new DerOutput();
        int cp = 0;
        while (cp < this.children.size()) {
            if (this.children.get(cp) instanceof ElementHandler) {
                ((ElementHandler) this.children.get(cp)).execute(s);
                cp++;
            } else {
                throw new CryptoException(null, 222, ErrorMessages.decodeXorString("", 692, 37, 19));
            }
        }
        s.tag = this.tag;
        b.write(s.toByteArray());
    }

    @Override
    public Element newElement() {
        return new ElementHandler();
    }
}
