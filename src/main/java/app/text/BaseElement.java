/*
 * Parses a constructed element's content into child elements and writes them back: decode reads
 * each child from the offset where the previous one ended, and encode nests the children's
 * encodings under this element's tag.
 */
package app.text;

import java.util.Vector;

// A constructed element (SEQUENCE, SET) holding the elements read from its content.
public class BaseElement extends Element {

    public final Vector<Element> elements = new Vector<>();

    public BaseElement() {
        constructed = true;
    }

    public Element createElement() {
        return new Element();
    }

    @Override
    public void decode() {
        elements.clear();
        int pos = 0;
        // Empty content leaves the list empty; a child that decode leaves incomplete stops parsing
        // with error 446 naming this tag.
        while (pos < content.length) {
            Element e = createElement();
            int next = e.decode(content, pos);
            if (!e.complete) {
                throw new CryptoException(null, 446, String.valueOf(tag));
            }
            elements.add(e);
            pos = next;
        }
    }

    @Override
    public void encode(DerOutput out) {
        DerOutput inner = new DerOutput();
        for (Element e : elements) {
            e.encode(inner);
        }
        inner.tag = tag;
        out.write(inner.toByteArray());
    }
}
