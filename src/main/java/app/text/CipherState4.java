package app.text;

public class CipherState4 extends BaseCodec {

    public EcKeyParams cipherState = new EcKeyParams();
    public Asn1String inBuffer = new Asn1String();
    public Asn1String outBuffer = new Asn1String();

    public void resetBuffers() {
        this.inBuffer.reset();
        this.outBuffer.reset();
    }

    public void reset() {
        this.cipherState.reset();
        this.inBuffer.clear();
        this.outBuffer.clear();
        this.cipherState.flags = 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean hasData() {
        return !this.cipherState.isEmpty();
    }

    public void copyFrom(CipherState4 cs) {
        this.cipherState.copyFrom(cs.cipherState, false);
    }

    public boolean isIdle() {
        return !this.cipherState.isFull() && !this.cipherState.isEmpty();
    }

}
