/*
 * Encodes its child elements into one tagged value: each child writes into a scratch buffer, which
 * is then tagged and copied to the caller's output.
 */
package app.text;

import nts.ErrorMessages;

public class ElementSequence extends BaseElement {

    public ElementSequence() {
        this.tag = 49;
    }

    @Override
    public void encode(DerOutput b) {
        DerOutput s = new DerOutput();
        int cp = 0;
        while (cp < this.elements.size()) {
            if (this.elements.get(cp) instanceof Element) {
                ((Element) this.elements.get(cp)).encode(s);
                cp++;
            } else {
                // A child that is not an Element stops encoding with error code 222, and nothing
                // reaches the output.
                throw new CryptoException(null, 222, ErrorMessages.decodeXorString("", 692, 37, 19));
            }
        }
        s.tag = this.tag;
        b.write(s.toByteArray());
    }

    @Override
    public Element createElement() {
        return new Element();
    }
}
