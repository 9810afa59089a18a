/*
 * Holds one side's state for a handshake and performs its key work: signing and verifying
 * handshake data with several key types, hashing transcripts, and expanding a secret into key
 * material. The protocolVersion and keyMode fields steer most methods. refreshKeyMode derives
 * keyMode from the client state's suite, and digestData, prfExpand, encryptSecret and
 * buildSignatureBlock then pick their algorithms from it. isClient decides which of the two
 * ConnectionState objects counts as this side's and which as the peer's when cipher keys, MAC
 * secrets and key material are installed. Keys from CertStore are turned into byte-array parameter
 * holders through toUnsignedBytes before being handed to CryptoUtils.
 */
package app.text;

import nts.ErrorMessages;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class SslKeyExchange {
    public byte[] iv;
    public boolean isClient = true;
    /**
     * Selects the digest and expansion scheme: 0, 1 and 2 are handled by digestData and prfExpand,
     * and any other value makes digestData throw.
     */
    public int keyMode = 0;
    public byte[] keyBlock;
    public short negotiatedSuite;
    public boolean secureRenegotiation = false;
    public byte[] certificate;
    public CertStore publicKeyInfo = null;
    /**
     * Filled once by loadRsaParams and shared by all instances; cacheReady marks it as set.
     */
    public static RsaKeyParams sharedRsaParams;
    public byte[] sessionId;
    public byte[] secret;
    public short protocolVersion;
    public EphemeralKeyParams params;
    public byte[] clientRandom;
    public byte[] serverRandom;
    public byte[] finishedHash;
    public int hashLength;
    public int hashAlgorithm;
    public int signAlgorithm;
    public byte[] rawData;
    public static Object cacheLock = new Object();
    public RsaKeyParams cachedRsaParams;
    public CertStore privateKeyInfo;
    /**
     * When true, toRsaPublicParams returns cachedRsaParams without reading the key it is given.
     */
    public boolean cachedRsaValid = false;
    public boolean resumed;
    public byte[] sessionKey;
    public byte[] macKey;
    public static boolean cacheReady = false;
    public byte[] verifyData;
    public ConnectionState clientState = new ConnectionState();
    public ConnectionState serverState = new ConnectionState();

    public boolean isTls() {
        // Any version value of 769 or above counts, including 771 and 772.
        return this.protocolVersion >= 769;
    }

    public void refreshKeyMode() {
        CipherSuite s = this.clientState.suite;
        short ver = this.protocolVersion;
        // Only versions 771 and 772 take the suite's prfMode; every other version falls back to
        // mode 0.
        if (ver != 771 && !SslKeyExchange.isTls12(ver)) {
            this.keyMode = 0;
        } else {
            this.keyMode = s.prfMode;
        }
    }

    /**
     * True only when the version is 772 and alg is 2052, 2053 or 2054; encryptSecret passes the
     * result as the last argument to signRsa.
     */
    public final boolean isAesSuite(int alg) {
        if (!SslKeyExchange.isTls12(this.protocolVersion)) {
            return false;
        }
        if ((alg != 2052) && (alg != 2053) && (alg != 2054)) {
            return false;
        }
        return true;
    }

    public int getKeySize() {
        // Ephemeral parameters win over any certificate key, so their keySize is reported even
        // when an RSA key is also present.
        if (this.params != null) {
            return this.params.keySize;
        }
        if (this.usesSmallRsaKey()) {
            return 0x200;
        }
        try {
            // A client measures the peer's public modulus and a server measures its own private
            // one; any decoding or cast failure gives 0 rather than an exception.
            RsaKeyParams rsa = this.isClient ? this.toRsaPublicParams(this.publicKeyInfo) : this.toRsaPrivateParams(this.privateKeyInfo);
            // The modulus bytes are read as unsigned, so a 128-byte modulus with its top bit set
            // reports 1024.
            return new BigInteger(1, rsa.modulus).bitLength();
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isSsl30() {
        if (this.protocolVersion != 0x300) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only for export suites, and then when there is no private key, the key cannot
     * be decoded, or its modulus is longer than 512 bits; getKeySize reports 512 in those cases.
     */
    public boolean usesSmallRsaKey() {
        try {
            if (!this.clientState.suite.isExport()) {
                return false;
            }
            if (this.privateKeyInfo == null) {
                return true;
            }
            RsaKeyParams rsa = this.toRsaPrivateParams(this.privateKeyInfo);
            return new BigInteger(1, rsa.modulus).bitLength() > 0x200 ? true : false;
        } catch (DecodeException e) {
            return true;
        }
    }

    /**
     * This side's outgoing state is clientState for a client and serverState for a server;
     * installDecipherKeys uses the opposite one.
     */
    public void installCipherKeys(byte[] key, byte[] iv) {
        if (this.isClient) {
            this.clientState.initCipher(key, iv);
        } else {
            this.serverState.initCipher(key, iv);
        }

    }

    public void installDecipherKeys(byte[] key, byte[] iv) {
        if (this.isClient) {
            this.serverState.initCipher(key, iv);
        } else {
            this.clientState.initCipher(key, iv);
        }

    }

    /**
     * The client and server branches assign the two secrets crosswise, and each state's mac is
     * initialised with the same array stored in macSecret.
     */
    public void updateMacState(byte[] clientIv, byte[] serverIv) {
        if (this.isClient) {
            this.clientState.suite.mac.init(serverIv);
            this.clientState.suite.macSecret = serverIv;
            this.serverState.suite.mac.init(clientIv);
            this.serverState.suite.macSecret = clientIv;
        } else {
            this.clientState.suite.mac.init(clientIv);
            this.clientState.suite.macSecret = clientIv;
            this.serverState.suite.mac.init(serverIv);
            this.serverState.suite.macSecret = serverIv;
        }

    }

    /**
     * The key pair is generated once: the unlocked check lets later calls return without taking
     * cacheLock, and the second check inside the lock stops two threads that both saw false from
     * generating it twice.
     */
    public static RsaKeyParams loadRsaParams() {
        if (!cacheReady) {
            synchronized (cacheLock) {
                if (!cacheReady) {
                    String hdr = ErrorMessages.decodeXorString("",
                            43, 3, 57);
                    BlockHeader mgr = CryptoRegistry.instance.keyPairGenerator(hdr);
                    // If a 512-bit key is not allowed for this algorithm, rejectKeySize is called
                    // and the method leaves by throwing, so cacheReady stays false.
                    if (!CryptoUtils.isKeySizeAllowed(mgr.algorithm, 0x200)) {
                        CryptoUtils.rejectKeySize(mgr.algorithm);
                        throw null;
                    }
                    mgr.keySize = 0x200;
                    sharedRsaParams = (RsaKeyParams) CryptoUtils.generateKeyPair(mgr, true);
                    // Set only after sharedRsaParams is assigned, so a caller that sees true finds
                    // the params already stored.
                    cacheReady = true;
                }
            }
        }
        return sharedRsaParams;
    }

    /**
     * Uses the same crosswise assignment as updateMacState, keyed on isClient.
     */
    public void setKeyMaterial(byte[] clientIv, byte[] serverIv) {
        if (this.isClient) {
            this.clientState.suite.keyMaterial = serverIv;
            this.serverState.suite.keyMaterial = clientIv;
        } else {
            this.clientState.suite.keyMaterial = clientIv;
            this.serverState.suite.keyMaterial = serverIv;
        }

    }

    /**
     * Despite the name this signs rawEncoded with the private key, choosing the scheme by key
     * type: 1 is RSA, 3 goes through signKey, 4 through signKeyRaw only at version 772, and
     * anything else is read as a DSA key.
     */
    public byte[] encryptSecret(byte[] rawEncoded) {
        String algName;

        String signAlgNameOverride;
        if (this.privateKeyInfo.getKeyType() == 1) {
            algName = ErrorMessages.decodeXorString("",
                    162, 7, 95);
            if (this.keyMode == 1) {
                algName = ErrorMessages.decodeXorString("",
                        169, 6, 1);
            }

            if (this.keyMode == 2) {
                algName = ErrorMessages.decodeXorString("",
                        175, 6, 112);
            }

            // At version 772 the name comes from the negotiated signAlgorithm; otherwise it is the
            // one chosen from keyMode above.
            signAlgNameOverride = SslKeyExchange.isTls12(this.protocolVersion) ? CommandNames.signatureAlgorithmName(this.signAlgorithm) : algName;
            return CryptoUtils.signRsa(this.toRsaPrivateParams(this.privateKeyInfo), rawEncoded, signAlgNameOverride, this.isAesSuite(this.signAlgorithm));
        } else if (this.privateKeyInfo.getKeyType() == 3) {
            algName = ErrorMessages.decodeXorString("",
                    181, 7, 61);
            if (this.keyMode == 1) {
                algName = ErrorMessages.decodeXorString("",
                        188, 6, 126);
            }

            if (this.keyMode == 2) {
                algName = ErrorMessages.decodeXorString("",
                        194, 6, 8);
            }

            signAlgNameOverride = SslKeyExchange.isTls12(this.protocolVersion) ? CommandNames.signatureAlgorithmName(this.signAlgorithm) : algName;
            return CryptoUtils.signKey(this.toKeyParams(this.privateKeyInfo), rawEncoded, signAlgNameOverride, false, null, 0, true, true);
        } else if (SslKeyExchange.isTls12(this.protocolVersion) && this.privateKeyInfo.getKeyType() == 4) {
            return CryptoUtils.signKeyRaw(this.toKeyParams(this.privateKeyInfo), rawEncoded, "");
        } else {
            // A missing key or missing DSA parameters leave the matching fields of plain null
            // rather than failing here.
            DSAPrivateKey dk = (DSAPrivateKey) this.privateKeyInfo.getPrivateKey();
            DsaKeyParams plain = new DsaKeyParams();
            DSAParams params = null;
            if (dk != null) {
                plain.x = this.toUnsignedBytes(dk.getX());
                params = dk.getParams();
            }

            if (params != null) {
                plain.p = this.toUnsignedBytes(params.getP());
                plain.g = this.toUnsignedBytes(params.getG());
                plain.q = this.toUnsignedBytes(params.getQ());
            }

            algName = ErrorMessages.decodeXorString("",
                    200, 4, 125);
            byte[] signature = CryptoUtils.signDsa(plain, rawEncoded, algName, false);
            // The signature is split into a fixed 20-byte r and the remaining bytes as s, so
            // signDsa must return at least 20 bytes; a 40-byte result gives a 20-byte r and a
            // 20-byte s.
            byte[] r = new byte[20];
            byte[] s = new byte[signature.length - 20];
            System.arraycopy(signature, 0, r, 0, 20);
            System.arraycopy(signature, 20, s, 0, s.length);
            return CryptoUtils.encodeDsaSignature(r, s);
        }
    }

    /**
     * Each keyMode value maps to its own digest name, and the message is hashed in one call on a
     * fresh digest.
     */
    public byte[] digestData(byte[] message) {
        String algo;
        switch (this.keyMode) {
            case 0:
                algo = ErrorMessages.decodeXorString("",
                        12, 7, 5);
                return CryptoRegistry.instance.createDigest(algo).hash(message);
            case 1:
                algo = ErrorMessages.decodeXorString("",
                        6, 6, 91);
                return CryptoRegistry.instance.createDigest(algo).hash(message);
            case 2:
                algo = ErrorMessages.decodeXorString("",
                        0, 6, 126);
                return CryptoRegistry.instance.createDigest(algo).hash(message);
            default:
                // Reached for any keyMode other than 0, 1 or 2, with error code 0x114.
                throw new CryptoException(null, 0x114,
                        ErrorMessages.decodeXorString("",
                                19, 24, 79));
        }
    }

    /**
     * Drops one leading zero byte, such as the sign byte BigInteger adds; the array must not be
     * empty, since key[0] is read first.
     */
    public static byte[] stripLeadingZero(byte[] key) {
        if (key[0] == 0) {
            byte[] unsigned = new byte[key.length - 1];
            System.arraycopy(key, 1, unsigned, 0, unsigned.length);
            return unsigned;
        } else {
            return key;
        }
    }

    public final RsaKeyParams toRsaPublicParams(CertStore pk) {
        // Only key type 1 is accepted; a null store or any other type throws with code 0x116.
        if (pk != null && pk.getKeyType() == 1) {
            if (this.cachedRsaValid) {
                return this.cachedRsaParams;
            } else {
                RSAPublicKey pub = (RSAPublicKey) pk.getPublicKey();
                RsaKeyParams params = new RsaKeyParams();
                // A store with no public key yields params whose modulus and exponent stay null.
                if (pub != null) {
                    params.modulus = this.toUnsignedBytes(pub.getModulus());
                    params.publicExponent = this.toUnsignedBytes(pub.getPublicExponent());
                }

                return params;
            }
        } else {
            throw new CryptoException(null, 0x116,
                    ErrorMessages.decodeXorString("",
                            248, 27, 4));
        }
    }

    /**
     * Builds 64 bytes of 0x20, a context string, one zero byte and the transcript hash; with a
     * C-byte context and a 32-byte hash the block is 64 + C + 1 + 32 bytes long.
     */
    public byte[] buildSignatureBlock(byte[] transcript, boolean signing) {
        byte[] hash = this.digestData(transcript);
        ArrayUtil buffer = new ArrayUtil(256);

        for (int i = 0; i < 64; ++i) {
            buffer.writeByte((byte) 32);
        }

        // The context names the signer: a client signing or a server checking a client's signature
        // uses the client context, and the reverse cases use the server context.
        if (this.isClient) {
            if (signing) {
                buffer.writeBytes(CommandNames.CLIENT_VERIFY_CONTEXT);
            } else {
                buffer.writeBytes(CommandNames.SERVER_VERIFY_CONTEXT);
            }
        } else if (signing) {
            buffer.writeBytes(CommandNames.SERVER_VERIFY_CONTEXT);
        } else {
            buffer.writeBytes(CommandNames.CLIENT_VERIFY_CONTEXT);
        }

        buffer.writeByte((byte) 0);
        buffer.writeBytes(hash);
        // Signing uses this side's signAlgorithm and verifying uses hashAlgorithm; for 2055 and
        // 2056 the block is returned unhashed, for any other value it is hashed with that
        // algorithm's named digest.
        int alg = signing ? this.signAlgorithm : this.hashAlgorithm;
        if ((alg != 2055) && (alg != 2056)) {
            String sigName = CommandNames.signatureAlgorithmName(alg);
            return CryptoRegistry.instance.createDigest(sigName).hash(buffer.toByteArray());
        } else {
            return buffer.toByteArray();
        }
    }

    public final RsaKeyParams toRsaPrivateParams(CertStore pk) {
        if (pk == null) {
            throw new CryptoException(null, 0x116,
                    ErrorMessages.decodeXorString("",
                            204, 44, 119));
        } else {
            RsaKeyParams params = new RsaKeyParams();
            // The cast means a store whose private key is not RSA fails here with a
            // ClassCastException.
            RSAPrivateKey priv = (RSAPrivateKey) pk.getPrivateKey();
            params.modulus = this.toUnsignedBytes(priv.getModulus());
            params.privateExponent = this.toUnsignedBytes(priv.getPrivateExponent());
            // CRT fields are filled only for CRT keys; for plain keys publicExponent and the prime
            // fields stay null.
            if (priv instanceof RSAPrivateCrtKey) {
                RSAPrivateCrtKey crt = (RSAPrivateCrtKey) priv;
                params.publicExponent = this.toUnsignedBytes(crt.getPublicExponent());
                params.primeP = this.toUnsignedBytes(crt.getPrimeP());
                params.primeQ = this.toUnsignedBytes(crt.getPrimeQ());
                params.primeExponentP = this.toUnsignedBytes(crt.getPrimeExponentP());
                params.primeExponentQ = this.toUnsignedBytes(crt.getPrimeExponentQ());
                params.crtCoefficient = this.toUnsignedBytes(crt.getCrtCoefficient());
            }

            return params;
        }
    }

    public boolean isTls11() {
        if (this.protocolVersion != 771) {
            return false;
        }
        return true;
    }

    public static boolean isTls12(int protocolversion) {
        if (protocolversion != 772) {
            return false;
        }
        return true;
    }

    /**
     * When forReneg is true this side's own label is returned, otherwise the peer's; version 0x300
     * uses the sender constants instead of the finished labels.
     */
    public byte[] getFinishedLabel(boolean forReneg) {
        return forReneg ? (this.isSsl30() ? (this.isClient ? CommandNames.SSL3_CLIENT_SENDER : CommandNames.SSL3_SERVER_SENDER) : (this.isClient ? CommandNames.CLIENT_FINISHED_LABEL : CommandNames.SERVER_FINISHED_LABEL)) : (this.isSsl30() ? (this.isClient ? CommandNames.SSL3_SERVER_SENDER : CommandNames.SSL3_CLIENT_SENDER) : (this.isClient ? CommandNames.SERVER_FINISHED_LABEL : CommandNames.CLIENT_FINISHED_LABEL));
    }

    /**
     * Copies version, suite, certificate, key stores, RSA cache and session and MAC keys;
     * isClient, the two connection states, the randoms, secret and the hash and sign algorithms
     * stay as they were.
     */
    public void copyFrom(SslKeyExchange other) {
        this.iv = other.iv;
        this.negotiatedSuite = other.negotiatedSuite;
        this.secureRenegotiation = other.secureRenegotiation;
        this.certificate = other.certificate;
        this.cachedRsaParams = other.cachedRsaParams;
        this.cachedRsaValid = other.cachedRsaValid;
        this.privateKeyInfo = other.privateKeyInfo;
        this.publicKeyInfo = other.publicKeyInfo;
        this.protocolVersion = other.protocolVersion;
        this.sessionKey = other.sessionKey;
        this.macKey = other.macKey;
        this.keyMode = other.keyMode;
    }

    public byte[] encryptWithSeed(byte[] secret, byte[] label, byte[] seed, int length) {
        // An empty label leaves the seed unchanged; otherwise the label is placed in front of it.
        byte[] effSeed = label.length > 0 ? CommandNames.concat(label, seed) : seed;
        return this.prfExpand(secret, effSeed, length);
    }

    public byte[] prfExpand(byte[] secret, byte[] seed, int outLen) {
        // Version 0x300 uses the digest loop below, which is refused with a CryptoException while
        // securityEnabled is set; other versions go by keyMode, with 1 and 2 using a MAC keystream
        // and every other value using splitXorTransform.
        if (this.isSsl30()) {

            if (OptionStore.securityEnabled) {
                throw new CryptoException(0, ErrorMessages.decodeXorString("", 20, 37, 79));
            }

            String outerDigestName = ErrorMessages.decodeXorString("",
                    57, 3, 119);
            CodecSession outerDigest = CryptoRegistry.instance.createDigest(outerDigestName);
            String innerDigestName = ErrorMessages.decodeXorString("",
                    60, 4, 116);
            CodecSession innerDigest = CryptoRegistry.instance.createDigest(innerDigestName);
            // Round n writes n copies of the salt byte, so temp's 100 bytes allow at most 100
            // rounds.
            int iterations = 1;
            int salt = 65;
            byte[] result = new byte[outLen];
            int remaining = outLen;
            byte[] temp = new byte[100];
            int pos = 0;

            // each round is prefixed with 'A', 'BB', 'CCC', ...
            while (remaining > 0) {
                for (int i = 0; i < iterations; ++i) {
                    temp[i] = (byte) salt;
                }

                innerDigest.reset();
                innerDigest.update(temp, 0, iterations);
                System.arraycopy(temp, 0, temp, 0, iterations);
                innerDigest.update(secret, 0, secret.length);
                System.arraycopy(secret, 0, secret, 0, secret.length);
                innerDigest.update(seed, 0, seed.length);
                innerDigest.output = innerDigest.finish();
                System.arraycopy(seed, 0, new byte[seed.length], 0, seed.length);
                byte[] innerOut = innerDigest.output;

                outerDigest.reset();
                outerDigest.update(secret, 0, secret.length);
                System.arraycopy(secret, 0, secret, 0, secret.length);
                outerDigest.update(innerOut, 0, innerOut.length);
                outerDigest.output = outerDigest.finish();
                System.arraycopy(innerOut, 0, new byte[innerOut.length], 0, innerOut.length);
                byte[] outerOut = outerDigest.output;

                // Each round copies a whole outer digest except the last, which is cut to what is
                // still needed; with a 16-byte outer digest and outLen 40 the rounds copy 16, 16
                // and 8 bytes, and remaining ends at -8.
                System.arraycopy(outerOut, 0, result, pos, Math.min(outerOut.length, remaining));
                remaining -= outerOut.length;
                pos += outerOut.length;
                ++iterations;
                ++salt;
                // Keeps the salt within the signed byte range after the increment.
                salt = (byte) salt;
            }

            return result;
        } else if (this.keyMode == 1) {
            // With securityEnabled the expansion goes through encryptViaReflection with mode 1
            // instead of the locally resolved MAC.
            if (OptionStore.securityEnabled) {
                return SplitXorCipher.encryptViaReflection(secret, seed, outLen, 1);
            } else {
                String algo = ErrorMessages.decodeXorString("",
                        0, 10, 115);
                MacEngine prf = CryptoRegistry.instance.resolve(algo);
                // The MAC is keyed with the secret, and keystream then expands seed under it to
                // outLen bytes.
                prf.init(secret);
                return SplitXorCipher.keystream(prf, seed, outLen);
            }
        } else if (this.keyMode == 2) {
            if (OptionStore.securityEnabled) {
                return SplitXorCipher.encryptViaReflection(secret, seed, outLen, 2);
            } else {
                String algo = ErrorMessages.decodeXorString("",
                        10, 10, 10);
                MacEngine prf = CryptoRegistry.instance.resolve(algo);
                prf.init(secret);
                return SplitXorCipher.keystream(prf, seed, outLen);
            }
        } else {
            return SplitXorCipher.splitXorTransform(secret, seed, outLen);
        }
    }

    /**
     * The key type picks the verifier: 1 is RSA, 3 goes through verifyKey, 4 through verifyKeyRaw
     * and 2 is DSA; any other type, or a DSA certificate without a public key, ends in the
     * exception at the end.
     */
    public final boolean verifySignature(CertStore peerCert, byte[] transcript, byte[] signature, String digestName, boolean forKeyExchange) {
        if (peerCert.getKeyType() == 1) {
            // digestName is passed in two argument positions, and forKeyExchange reaches only the
            // RSA verifier.
            return CryptoUtils.verifyRsa(this.toRsaPublicParams(peerCert), signature, transcript, digestName, forKeyExchange, digestName, -1, true);
        }
        if (peerCert.getKeyType() == 3) {
            return CryptoUtils.verifyKey(this.toKeyParams(peerCert), signature, transcript, digestName, false, digestName, -1, true);
        }
        if (peerCert.getKeyType() == 4) {
            return CryptoUtils.verifyKeyRaw(this.toKeyParams(peerCert), signature, transcript, "", false);
        }
        if (peerCert.getKeyType() == 2) {
            DSAPublicKey pub = (DSAPublicKey) peerCert.getPublicKey();
            if (pub != null) {
                DsaKeyParams signatureInput = new DsaKeyParams();
                signatureInput.y = this.toUnsignedBytes(pub.getY());
                DSAParams dsaParams = pub.getParams();
                // Missing DSA parameters leave p, g and q null and the call still goes to
                // verifyDsa.
                if (dsaParams != null) {
                    signatureInput.p = this.toUnsignedBytes(dsaParams.getP());
                    signatureInput.g = this.toUnsignedBytes(dsaParams.getG());
                    signatureInput.q = this.toUnsignedBytes(dsaParams.getQ());
                }

                return CryptoUtils.verifyDsa(signatureInput, signature, transcript, digestName, false, digestName, -1, true);
            }
        }

        // Thrown with code 0x116 for any certificate no branch above accepted.
        throw new CryptoException(null, 0x116,
                ErrorMessages.decodeXorString("",
                        319, 27, 83));
    }

    public final EcKeyParams toKeyParams(CertStore keyInfo) {
        // Type 4 goes to toEdDsaParams and every other type to toEcParams, so callers must reach
        // this only for key types they expect there.
        return keyInfo.getKeyType() == 4 ? Loader.toEdDsaParams(keyInfo) : Loader.toEcParams(keyInfo);
    }

    /**
     * Reads the value's two's-complement bytes as an unsigned magnitude and then drops the sign
     * byte: -1 becomes 255 as one byte 0xFF, and zero becomes an empty array after its single zero
     * byte is stripped.
     */
    public final byte[] toUnsignedBytes(BigInteger val) {
        if (val == null) {
            return null;
        } else {
            BigInteger pos = new BigInteger(1, val.toByteArray());
            return stripLeadingZero(pos.toByteArray());
        }
    }
}
