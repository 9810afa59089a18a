/*
 * Does the handshake's signing, verifying and key-pair generation on the JDK. Numbers held in
 * RsaKeyParams and DsaKeyParams as unsigned big-endian byte arrays become key specs through n, and
 * JDK integers become such arrays through u. RSA and DSA keys are rebuilt through KeyFactory on
 * every call, while EC keys arrive as JDK key objects. A JDK failure surfaces as CryptoException
 * with code 0x116, and a CryptoException raised inside is rethrown as is so its code is kept.
 */
package app.text;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

// Signatures and key pairs of the handshake, done by the JDK (Signature, KeyFactory, KeyPairGenerator).
public class CryptoUtils {

    private static BigInteger n(byte[] bytes) {
        // Signum 1 reads the bytes as a positive number even when the top bit is set; {0xFF} is
        // 255, not -1.
        return new BigInteger(1, bytes);
    }

    private static byte[] u(BigInteger value) {
        // toByteArray puts a sign byte in front when the top bit is set (255 gives {0x00, 0xFF}),
        // and that form goes to stripLeadingZero.
        return SslKeyExchange.stripLeadingZero(value.toByteArray());
    }

    private static byte[] sign(PrivateKey key, byte[] data, String algorithm) {
        try {
            // A new Signature is made on each call, so no signing state is shared between calls or
            // threads.
            Signature signature = Signature.getInstance(algorithm);
            signature.initSign(key);
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            throw new CryptoException(e, 0x116, CryptoException.textOf(e));
        }
    }

    private static boolean verify(PublicKey key, byte[] signatureBytes, byte[] data, String algorithm) {
        try {
            Signature signature = Signature.getInstance(algorithm);
            signature.initVerify(key);
            signature.update(data);
            return signature.verify(signatureBytes);
        } catch (Exception e) {
            throw new CryptoException(e, 0x116, CryptoException.textOf(e));
        }
    }

    private static PrivateKey rsaPrivate(RsaKeyParams rsa) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        // When the CRT coefficient is present, all eight CRT numbers must be set; otherwise only
        // the modulus and private exponent are read.
        if (rsa.crtCoefficient != null) {
            return factory.generatePrivate(new RSAPrivateCrtKeySpec(n(rsa.modulus), n(rsa.publicExponent),
                    n(rsa.privateExponent), n(rsa.primeP), n(rsa.primeQ), n(rsa.primeExponentP), n(rsa.primeExponentQ),
                    n(rsa.crtCoefficient)));
        }
        return factory.generatePrivate(new RSAPrivateKeySpec(n(rsa.modulus), n(rsa.privateExponent)));
    }

    public static byte[] signRsa(RsaKeyParams rsa, byte[] data, String algorithm, boolean pss) {
        try {
            return sign(rsaPrivate(rsa), data, algorithm);
        } catch (CryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new CryptoException(e, 0x116, CryptoException.textOf(e));
        }
    }

    public static boolean verifyRsa(RsaKeyParams rsa, byte[] signature, byte[] data, String algorithm, boolean keyExchange,
            String digest, int saltLength, boolean strict) {
        try {
            // The public key is built from the modulus and public exponent alone.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(n(rsa.modulus), n(rsa.publicExponent)));
            return verify(key, signature, data, algorithm);
        } catch (CryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new CryptoException(e, 0x116, CryptoException.textOf(e));
        }
    }

    public static byte[] signKey(EcKeyParams keys, byte[] data, String algorithm, boolean raw, Object params, int saltLength,
            boolean der, boolean strict) {
        return sign(keys.privateKey, data, algorithm);
    }

    public static byte[] signKeyRaw(EcKeyParams keys, byte[] data, String algorithm) {
        // The signature algorithm is the key's own algorithm name.
        return sign(keys.privateKey, data, keys.privateKey.getAlgorithm());
    }

    public static boolean verifyKey(EcKeyParams keys, byte[] signature, byte[] data, String algorithm, boolean raw,
            String digest, int saltLength, boolean strict) {
        return verify(keys.publicKey, signature, data, algorithm);
    }

    public static boolean verifyKeyRaw(EcKeyParams keys, byte[] signature, byte[] data, String algorithm, boolean raw) {
        return verify(keys.publicKey, signature, data, keys.publicKey.getAlgorithm());
    }

    // The signature as r then s, each of the size of q.
    public static byte[] signDsa(DsaKeyParams dsa, byte[] data, String algorithm, boolean raw) {
        try {
            PrivateKey key = KeyFactory.getInstance("DSA").generatePrivate(new DSAPrivateKeySpec(n(dsa.x), n(dsa.p), n(dsa.q), n(dsa.g)));
            // The JDK gives a DSA signature as a DER SEQUENCE of two INTEGERs, which is parsed
            // here so r and s can be taken out.
            byte[] der = sign(key, data, algorithm);
            Element sequence = new BaseElement();
            sequence.decode(der, 0);
            int size = dsa.q.length;
            byte[] rs = new byte[2 * size];
            int i = 0;
            // Each INTEGER is put in unsigned form and right-aligned in its half. Example: with a
            // 20-byte q and a 19-byte r, r fills offsets 1 to 19, byte 0 stays zero, and s starts
            // at offset 20.
            for (Element part : ((BaseElement) sequence).elements) {
                byte[] v = u(new BigInteger(1, part.content));
                System.arraycopy(v, 0, rs, i * size + size - v.length, v.length);
                i++;
            }
            return rs;
        } catch (CryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new CryptoException(e, 0x116, CryptoException.textOf(e));
        }
    }

    public static boolean verifyDsa(DsaKeyParams dsa, byte[] signature, byte[] data, String algorithm, boolean raw,
            String digest, int saltLength, boolean strict) {
        try {
            PublicKey key = KeyFactory.getInstance("DSA").generatePublic(new DSAPublicKeySpec(n(dsa.y), n(dsa.p), n(dsa.q), n(dsa.g)));
            return verify(key, signature, data, algorithm);
        } catch (CryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new CryptoException(e, 0x116, CryptoException.textOf(e));
        }
    }

    // DER SEQUENCE { INTEGER r, INTEGER s }.
    public static byte[] encodeDsaSignature(byte[] r, byte[] s) {
        DerOutput out = new DerOutput();
        out.write(0x30);
        // A positive BigInteger's toByteArray is already valid INTEGER content, with a zero byte
        // added when the top bit is set; tag 2 marks an INTEGER.
        out.write(new BigInteger(1, r).toByteArray(), 2);
        out.write(new BigInteger(1, s).toByteArray(), 2);
        // Closes the SEQUENCE opened with tag 0x30, so its length is known when it is written.
        out.write(false);
        return out.toByteArray();
    }

    public static boolean isKeySizeAllowed(String algorithm, int bits) {
        // Sizes below 2048 bits are refused only while OptionStore.strongKeys is set.
        return !OptionStore.strongKeys || bits >= 2048;
    }

    public static void rejectKeySize(String algorithm) {
        throw new CryptoException(null, 0x116, algorithm);
    }

    // A new RSA key pair of the kind's size, as its numbers.
    public static Object generateKeyPair(BlockHeader kind, boolean crt) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(kind.algorithm);
            generator.initialize(kind.keySize);
            KeyPair pair = generator.generateKeyPair();
            // A private key that is not an RSA CRT key fails this cast, which is caught and
            // surfaces as CryptoException 0x116.
            RSAPrivateCrtKey priv = (RSAPrivateCrtKey) pair.getPrivate();
            RsaKeyParams rsa = new RsaKeyParams();
            rsa.modulus = u(((RSAPublicKey) pair.getPublic()).getModulus());
            rsa.publicExponent = u(priv.getPublicExponent());
            rsa.privateExponent = u(priv.getPrivateExponent());
            rsa.primeP = u(priv.getPrimeP());
            rsa.primeQ = u(priv.getPrimeQ());
            rsa.primeExponentP = u(priv.getPrimeExponentP());
            rsa.primeExponentQ = u(priv.getPrimeExponentQ());
            // All eight numbers are filled, so rsaPrivate later takes the CRT path for this key.
            rsa.crtCoefficient = u(priv.getCrtCoefficient());
            return rsa;
        } catch (Exception e) {
            throw new CryptoException(e, 0x116, CryptoException.textOf(e));
        }
    }
}
