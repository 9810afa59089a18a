package app.text;

import nts.ErrorMessages;

public class Envelope extends BaseElement {
    @Override
    public int parse(byte[] data, int offset) {
        this.value = Constants.copyBytes(data, offset, this.length);
        return super.parse(data, offset);
    }

    @Override
    public void serialize(DerOutput out) {
        DerOutput tmp = new DerOutput();
        for (int i = 0; i < this.children.size(); i++) {
            if (!(this.children.get(i) instanceof ElementNode)) {
                throw new CryptoException(null, 222, ErrorMessages.decodeXorString("", 46, 46, 76));
            }
            ((ElementNode) this.children.get(i)).serialize(tmp);
        }
        tmp.tag = this.tag;
        out.write(tmp.toByteArray());
    }

    @Override
    public Element createNode() {
        return new ElementNode();
    }

    public Envelope() {
        this.tag = 49;
    }
}
