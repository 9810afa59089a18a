package app.text;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;

public class EcPrivateKey implements ECPrivateKey {
    public BigInteger privateS;
    public String algorithm;
    public BigInteger fieldR;
    public BigInteger privateD;
    public ECParameterSpec params;

    public EcPrivateKey(BigInteger privS, BigInteger fieldR, BigInteger privD, ECParameterSpec spec, String cname) {
        this.privateS = privS;
        this.fieldR = fieldR;
        this.privateD = privD;
        this.params = spec;
        this.algorithm = cname;
    }

    @Override
    public BigInteger getS() {
        return this.privateS;
    }

    @Override
    public String getAlgorithm() {
        return CertStore.FORMAT_NAME;
    }

    @Override
    public byte[] getEncoded() {
        DerSequence derSeq = new DerSequence();
        (derSeq.root = new Message2()).flags = Message2.encode(this.algorithm);
        derSeq.root.sField = Message2.encode(this.privateS.toByteArray(), Message2.encode(derSeq.root.flags));
        derSeq.root.rField = Message2.encode(this.fieldR.toByteArray(), Message2.encode(derSeq.root.flags));
        derSeq.root.dField = Message2.encode(this.privateD.toByteArray(), Message2.encode(derSeq.root.flags));
        return derSeq.toBytes();
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public ECParameterSpec getParams() {
        return this.params;
    }
}
