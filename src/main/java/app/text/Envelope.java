/*
 * A container element with tag 49 (0x31, the DER SET tag). encode writes every child into a
 * scratch output and then emits the result under its own tag. decode keeps the raw content bytes
 * before running the inherited decode.
 */
package app.text;

import nts.ErrorMessages;

public class Envelope extends BaseElement {
    @Override
    public int decode(byte[] data, int offset) {
        this.content = Constants.copyBytes(data, offset, this.length);
        return super.decode(data, offset);
    }

    @Override
    public void encode(DerOutput out) {
        DerOutput tmp = new DerOutput();
        for (int i = 0; i < this.elements.size(); i++) {
            // Every child must be an Element; any other kind stops encoding with error 222, and
            // earlier children reach only the scratch output.
            if (!(this.elements.get(i) instanceof Element)) {
                throw new CryptoException(null, 222, ErrorMessages.decodeXorString("", 46, 46, 76));
            }
            ((Element) this.elements.get(i)).encode(tmp);
        }
        tmp.tag = this.tag;
        out.write(tmp.toByteArray());
    }

    @Override
    public Element createElement() {
        return new Element();
    }

    public Envelope() {
        this.tag = 49;
    }
}
