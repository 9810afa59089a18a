/*
 * Decodes and encodes a certificate body: version, serial number, issuer, two optional
 * context-tagged parts, then subject. decode walks these parts in that order and returns the
 * current offset as soon as one reports itself incomplete. The seenTag flags record that an
 * optional part's presence has already been decided, so a later call does not test it again.
 * encode writes every present part into a nested DerOutput and emits it under tag 48.
 */
package app.text;

public class TbsCertificate extends Element {

    public VersionElement version;
    public IntegerElement serialNumber;
    public Decoder issuer;
    public ExplicitTag extensionsA;
    public BooleanElement extensionsB;
    public ElementSequence subject;

    /**
     * Each flag is set once its position's first byte has been checked for 0xa0 or 0xa1 and is
     * never cleared afterwards, so presence is decided once per instance.
     */
    public boolean seenTag0;
    public boolean seenTag1;

    public TbsCertificate() {
        super();

        version = new VersionElement();
        serialNumber = new IntegerElement();
        issuer = new Decoder();
        extensionsA = new ExplicitTag();
        extensionsB = new BooleanElement();
        subject = new ElementSequence();

        seenTag0 = false;
        seenTag1 = false;


        tag = 48;
        // 160 is 0xa0, the byte decode tests for the first optional part.
        extensionsA.tag = 160;
        extensionsB.setValue(false);
    }


    @Override
    public int decode(byte[] data, int pos) {
        int i;

        i = version.decode(data, pos);
        if (!version.complete)
            return i;
        i = serialNumber.decode(data, i);
        if (!serialNumber.complete)
            return i;
        i = issuer.decode(data, i);
        if (!issuer.complete)
            return i;
        if (!seenTag0) {
            // With no byte left to inspect, presence stays undecided and the offset comes back
            // unchanged.
            if (i >= data.length)
                return i;
            int x = data[i] & 0xff;
            // 0xa0 is context-specific constructed tag [0]; any other byte marks the part absent
            // and consumes nothing.
            if (x == 0xa0)
                extensionsA.present = true;
            else
                extensionsA.present = false;
            seenTag0 = true;
        }
        if (extensionsA.present) {
            i = extensionsA.decode(data, i);
            if (!extensionsA.complete)
                return i;
        }
        if (!seenTag1) {
            if (i >= data.length)
                return i;
            int x = data[i] & 0xff;
            // 0xa1 marks the second optional part; when it is absent the subject is decoded from
            // the same offset.
            if (x == 0xa1)
                extensionsB.present = true;
            else
                extensionsB.present = false;
            seenTag1 = true;
        }
        if (extensionsB.present) {
            i = extensionsB.decode(data, i);
            if (!extensionsB.complete)
                return i;
        }
        i = subject.decode(data, i);
        if (!subject.complete)
            return i;

        return nextOffset(data, i);
    }


    @Override
    public void encode(DerOutput data) {

        DerOutput inner;
        inner = new DerOutput();

        // Encoding always sets version.value to 1 and writes 1 under the version tag, whatever
        // decode read.
        version.value = 1;
        inner.write(1, version.tag);

        serialNumber.encode(inner);
        issuer.encode(inner);
        if (extensionsA.present) {
            extensionsA.tag = 160;
            extensionsA.encode(inner);
        }
        if (extensionsB.present) {
            extensionsB.tag = 161;
            // The second optional part goes out as its raw content under tag 161 (0xa1), the byte
            // decode tests for.
            inner.writeOctets(extensionsB.content, 161);
        }
        subject.encode(inner);
        inner.tag = tag;
        data.write(inner.toBuffer());
    }


    /**
     * Same setup as the no-argument constructor, except that the issuer Decoder receives
     * configSection.
     */
    public TbsCertificate(Config configSection) {
        super();

        version = new VersionElement();
        serialNumber = new IntegerElement();
        issuer = new Decoder(configSection);
        extensionsA = new ExplicitTag();
        extensionsB = new BooleanElement();
        subject = new ElementSequence();

        seenTag0 = false;
        seenTag1 = false;

        tag = 48;
        extensionsA.tag = 160;
        extensionsB.setValue(false);
    }

}
