package app.text;

import nts.ErrorMessages;

public class DerSequenceOf extends BaseElement {

    public DerSequenceOf() {
        super();
        tag = 0x31;
    }

    @Override
    public void encode(DerOutput data) {
        DerOutput data2;
        Element e;

        data2 = new DerOutput();
        for (int j=0; j < elements.size(); j++) {
            if (!(elements.get(j) instanceof Element))
                throw new CryptoException(null, 222, ErrorMessages.decodeXorString("", 120, 39, 44));
            e = (Element) elements.get(j);
            e.encode(data2);
        }

        data2.tag = tag;
        data.write(data2.toBuffer());
    }

    @Override
    public Element createElement() {
        return new Element();
    }

}
