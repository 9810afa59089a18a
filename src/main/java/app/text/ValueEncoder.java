package app.text;

// Encodes an entry value as a DER OCTET STRING.
public class ValueEncoder {

    public static byte[] encode(byte[] value) {
        DerOutput out = new DerOutput();
        // 4 is the DER tag of OCTET STRING.
        out.writeOctets(value, 4);
        return out.toByteArray();
    }
}
