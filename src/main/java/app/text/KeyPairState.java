/*
 * Holds an EcKeyParams set plus input and output Asn1String buffers. resetBuffers resets only the
 * two buffers, while reset also resets the keys, clears the buffers and zeroes the key flags.
 * hasData and isIdle read the keys' empty and full state.
 */
package app.text;

public class KeyPairState extends BaseCodec {

    public EcKeyParams keys = new EcKeyParams();
    public Asn1String inBuffer = new Asn1String();
    public Asn1String outBuffer = new Asn1String();

    public void resetBuffers() {
        this.inBuffer.reset();
        this.outBuffer.reset();
    }

    public void reset() {
        this.keys.reset();
        this.inBuffer.clear();
        this.outBuffer.clear();
        this.keys.flags = 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean hasData() {
        return !this.keys.isEmpty();
    }

    public void copyFrom(KeyPairState other) {
        this.keys.copyFrom(other.keys, false);
    }

    public boolean isIdle() {
        // Idle here means partly filled: neither full nor empty.
        return !this.keys.isFull() && !this.keys.isEmpty();
    }

}
