/*
 * Encodes each child element in list order into a nested DerOutput, then writes that buffer into
 * data under this element's tag, which starts as 0x31.
 */
package app.text;

import nts.ErrorMessages;

public class DerSequenceOf extends BaseElement {

    public DerSequenceOf() {
        super();
        tag = 0x31;
    }

    @Override
    public void encode(DerOutput data) {
        DerOutput inner;
        Element e;

        inner = new DerOutput();
        for (int j=0; j < elements.size(); j++) {
            // A child that is not an Element stops encoding with a CryptoException, and data is
            // left untouched because children only reach inner.
            if (!(elements.get(j) instanceof Element))
                throw new CryptoException(null, 222, ErrorMessages.decodeXorString("", 120, 39, 44));
            e = (Element) elements.get(j);
            e.encode(inner);
        }

        inner.tag = tag;
        data.write(inner.toBuffer());
    }

    @Override
    public Element createElement() {
        return new Element();
    }

}
