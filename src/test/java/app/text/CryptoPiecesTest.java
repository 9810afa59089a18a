/*
 * Checks the runtime's own digests, ciphers, DER types and small utility classes against the JDK's
 * providers or fixed expected values. message() makes inputs repeatable, so each implementation
 * and the JDK see the same bytes. Cipher tests encrypt on one side and decrypt on the other, which
 * proves both agree on key schedule, padding and chaining. The remaining tests pin down equality,
 * hashing, copying and view behaviour.
 */
package app.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import nts.AccountRecord;
import nts.ClassLoaderHelper;

import org.junit.Test;

// The runtime's own digests, cipher and DER pieces against the JDK and published vectors.
public class CryptoPiecesTest {

    /**
     * The bytes follow i * 7 + 3, cut down to a byte: index 0 gives 3, and index 36 gives 255,
     * which is stored as -1. The result is the same on every call.
     */
    private static byte[] message(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (i * 7 + 3);
        }
        return data;
    }

    @Test
    public void md5OverSeveralBlocksMatchesJdk() throws Exception {
        byte[] data = message(200);
        Md5Digest md5 = new Md5Digest();
        // Splitting 200 bytes as 70 then 130 makes the first update cross a 64-byte block boundary
        // and leaves a partial block to carry over.
        md5.update(data, 0, 70);
        md5.update(data, 70, 130);
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(data), md5.digest());
    }

    @Test
    public void md4MatchesRfc1320() {
        Md4Digest md4 = new Md4Digest();
        byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
        md4.update(abc, 0, abc.length);
        // The expected value is a fixed known-answer digest of "abc". Constants.toHex is compared
        // against uppercase hex.
        assertEquals("A448017AAF21D8525FC10AE87AA6729D", Constants.toHex(md4.finish()));
    }

    @Test
    public void rc4KeystreamMatchesJdkAndRoundTrips() throws Exception {
        byte[] key = "Secret".getBytes(StandardCharsets.US_ASCII);
        byte[] plain = message(100);
        Rc4Cipher rc4 = new Rc4Cipher();
        rc4.initKey(key);
        byte[] stream = new byte[plain.length];
        // write fills the whole array with keystream, and XOR with the plain text turns that into
        // cipher text.
        rc4.write(stream);
        byte[] encrypted = new byte[plain.length];
        for (int i = 0; i < plain.length; i++) {
            encrypted[i] = (byte) (plain[i] ^ stream[i]);
        }
        Cipher jdk = Cipher.getInstance("ARCFOUR");
        jdk.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
        // The JDK's ARCFOUR recovers the plain text only if both sides made the same keystream
        // from the key.
        assertArrayEquals(plain, jdk.doFinal(encrypted));
    }

    @Test
    public void sequenceOfOidAndIntegerEncodesAndDecodes() {
        ObjectIdentifier oid = new ObjectIdentifier();
        oid.oid = "1.2.840.113549.1.1.11";
        IntegerElement number = new IntegerElement();
        number.content = new byte[] {5};
        DerSequence sequence = new DerSequence();
        sequence.elements.add(oid);
        sequence.elements.add(number);
        DerOutput out = new DerOutput();
        sequence.encode(out);
        byte[] der = out.toByteArray();
        // The expected bytes pin the exact encoding of the sequence and both of its elements.
        assertEquals("300E06092A864886F70D01010B020105", Constants.toHex(der));

        DerSequence read = new DerSequence();
        // decode returns how many bytes it used, which must be the whole encoding.
        assertEquals(der.length, read.decode(der, 0));
        assertEquals(2, read.elements.size());
        ObjectIdentifier readOid = new ObjectIdentifier();
        // Offset 2 skips the outer sequence's tag and short length byte, so decoding starts at the
        // first element.
        readOid.decode(der, 2);
        assertEquals("1.2.840.113549.1.1.11", readOid.oid);
        assertArrayEquals(new byte[] {5}, read.elements.get(1).content);
    }

    @Test
    public void aesSpecRoundTrips() {
        AesCipherSpec spec = new AesCipherSpec();
        spec.generateKey();
        spec.generateIv();
        byte[] plain = message(50);
        byte[] encrypted = ((BaseCipher) spec.createEncryptor(spec.key, spec.iv)).doFinal(plain, 0, plain.length);
        byte[] decrypted = ((BaseCipher) spec.createDecryptor(spec.key, spec.iv)).doFinal(encrypted, 0, encrypted.length);
        // The 50 plain bytes are padded up to the next multiple of the 16-byte AES block: 64.
        assertEquals(64, encrypted.length);
        assertArrayEquals(plain, decrypted);
    }

    @Test
    public void blowfishCbcInPartsDecryptsOnJdk() throws Exception {
        byte[] key = message(16);
        byte[] iv = message(8);
        byte[] plain = message(29);
        BlowfishCipher blowfish = new BlowfishCipher(key, iv, 1, 1, 8);
        byte[] encrypted = new byte[32];
        // processBytes returns how many bytes it wrote so far; any partial block stays buffered
        // for doFinal.
        int done = blowfish.processBytes(plain, 0, 20, encrypted, 0);
        byte[] last = blowfish.doFinal(plain, 20, 9);
        System.arraycopy(last, 0, encrypted, done, last.length);
        // 29 bytes padded to whole 8-byte Blowfish blocks give 32, which the JDK's PKCS5
        // decryption then has to accept.
        assertEquals(32, done + last.length);
        Cipher jdk = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
        jdk.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "Blowfish"), new IvParameterSpec(iv));
        assertArrayEquals(plain, jdk.doFinal(encrypted));
    }

    @Test
    public void sha3_512MatchesJdkAndHasItsRate() throws Exception {
        byte[] data = message(300);
        Sha3512Config sha3 = new Sha3512Config();
        // 300 bytes span several 72-byte blocks, so absorbing across block boundaries is checked
        // as well.
        assertArrayEquals(MessageDigest.getInstance("SHA3-512").digest(data), sha3.hash(data));
        // SHA3-512's rate is 1600 - 2 x 512 bits = 576 bits, which is 72 bytes.
        assertEquals(72, sha3.blockSize);
    }

    @Test
    public void tripleDesKeepsItsKeyAndMatchesJdk() throws Exception {
        byte[] key = message(24);
        byte[] iv = message(8);
        byte[] plain = message(16);
        BlockCipher des3 = new BlockCipher();
        // The key is passed as a copy, so the comparison that follows shows setKey keeps the key
        // bytes unchanged.
        des3.setKey(key.clone());
        des3.setIv(iv);
        assertArrayEquals(key, des3.key);
        // NoPadding fits here because 16 bytes are exactly two 8-byte blocks.
        Cipher jdk = Cipher.getInstance("DESede/CBC/NoPadding");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
        assertArrayEquals(jdk.doFinal(plain), ((BaseCipher) des3.build()).doFinal(plain, 0, plain.length));
    }

    @Test
    public void generalNameOfUnknownKindIsADecodeError() {
        byte[] directoryName = {(byte) 0xA4, 2, 0x30, 0};
        // StringValue.decode must reject these bytes with CryptoException instead of returning.
        assertThrows(CryptoException.class, () -> new StringValue().decode(directoryName, 0));
    }

    @Test
    public void boundedCopierCopiesFromTheOffset() {
        byte[] data = message(10);
        List<byte[]> copies = new ArrayList<>();
        BoundedCopier copier = new BoundedCopier() {
            @Override
            public void onCopy(byte[] bs, int offset, int length) {
                copies.add(Arrays.copyOfRange(bs, offset, offset + length));
            }
        };
        // The limit equals the requested count, so all 4 bytes go through.
        copier.setLimit(4);
        assertEquals(4, copier.transfer(data, 3, 4));
        // onCopy must receive the bytes that start at offset 3, not the start of the array.
        assertArrayEquals(Arrays.copyOfRange(data, 3, 7), copies.get(0));
    }

    @Test
    public void equalEntriesAndKeysHashAlike() {
        HashSet<Object> set = new HashSet<>();
        set.add(new LabeledEntry("k", "1", "", "s", "p", false, true));
        // The entries differ only in their second argument, so equals and hashCode must leave that
        // argument out.
        assertTrue(set.contains(new LabeledEntry("k", "2", "", "s", "p", false, true)));
        set.add(new PublicKeyImpl(message(32), new KeyParams()));
        // Two separate arrays with equal contents must give equal keys, so equality goes by
        // content.
        assertTrue(set.contains(new PublicKeyImpl(message(32), new KeyParams())));
        DualKeyParameters keys = new DualKeyParameters();
        keys.firstKey.set("a");
        set.add(keys);
        DualKeyParameters same = new DualKeyParameters();
        same.firstKey.set("a");
        assertTrue(set.contains(same));
    }

    @Test
    public void convertingViewRetainAllKeepsOnlyTheGiven() {
        List<Integer> backing = new ArrayList<>(Arrays.asList(1, 2, 3, 4));
        ConvertingCollection<String, Integer> view = new ConvertingCollection<String, Integer>(backing, false) {
            @Override
            public Integer convertToInner(String outer) {
                return Integer.valueOf(outer);
            }

            @Override
            public String convertToOuter(Integer inner) {
                return inner.toString();
            }
        };
        // Strings are turned into integers before matching, and 2 is removed, so the call reports
        // a change.
        assertTrue(view.retainAll(Arrays.asList("1", "3", "4")));
        assertEquals(Arrays.asList(1, 3, 4), backing);
    }

    @Test
    public void metadataTitleAndDescriptionAreTheirOwn() {
        MetadataRecord record = new MetadataRecord();
        record.title.set("Title");
        record.subtitle.set("Subtitle");
        record.description.set("About");
        // Each getter returns its own field; the subtitle must not take the place of either one.
        assertEquals("Title", record.getTitle());
        assertEquals("About", record.getDescription());
    }

    @Test
    public void licenceCheckRefusesAKey() {
        // The key is refused with CryptoException instead of the call returning.
        assertThrows(CryptoException.class, () -> ClassLoaderHelper.invokeSafely(14, AccountRecord.class, "any-key"));
    }
}
