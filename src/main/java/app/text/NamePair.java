/*
 * Pairs two Asn1String values: the no-argument constructor leaves both unset, while the two-string
 * constructor sets each from its argument.
 */
package app.text;

public class NamePair extends BaseCodec {

    public Asn1String firstPart;
    public Asn1String secondPart;

    public NamePair() {
        super();

        firstPart = new Asn1String();
        secondPart = new Asn1String();
    }


    public NamePair(String part1, String part2) {
        super();

        firstPart = new Asn1String();
        firstPart.set(part1);
        secondPart = new Asn1String();
        secondPart.set(part2);
    }

}
