/*
 * Exposes elliptic-curve private key values and their parameter spec through the ECPrivateKey
 * interface. getEncoded packs the three big integers into an EcKeyParams root inside a
 * DerSequence. Each value is encoded with flags derived from the stored algorithm name.
 * getAlgorithm returns CertStore.FORMAT_NAME, not that stored name.
 */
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
        (derSeq.root = new EcKeyParams()).flags = EcKeyParams.encode(this.algorithm);
        // toByteArray yields big-endian two's-complement bytes, so a value whose top bit is set
        // gains a leading zero byte.
        derSeq.root.sField = EcKeyParams.encode(this.privateS.toByteArray(), EcKeyParams.encode(derSeq.root.flags));
        derSeq.root.rField = EcKeyParams.encode(this.fieldR.toByteArray(), EcKeyParams.encode(derSeq.root.flags));
        derSeq.root.dField = EcKeyParams.encode(this.privateD.toByteArray(), EcKeyParams.encode(derSeq.root.flags));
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
