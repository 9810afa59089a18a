package app.text;

import java.util.Hashtable;

// A TLS cipher suite, read from its standard name (TLS_<key exchange>_WITH_<cipher>_<mac>).
public class CipherSuite {

    public static final Hashtable<Integer, CipherSuite> registry = new Hashtable<>();

    public final String name;
    public final String description;
    public final Object bulkCipher;
    public final int keyLength;
    private final String keyExchange;
    private final String macName;
    private final int code;
    public CipherConfig config;
    public MacEngine mac;
    public byte[] macSecret;
    public byte[] keyMaterial;
    // The PRF of TLS 1.2: 1 with SHA-256, 2 with SHA-384.
    public int prfMode;

    public CipherSuite(int code, String name) {
        this.code = code;
        this.name = name;
        this.description = name;
        // E.g. TLS_RSA_WITH_AES_128_CBC_SHA: keyExchange RSA, bulkCipher AES_128_CBC, macName SHA,
        // keyLength 16.
        int with = name.indexOf("_WITH_");
        // Key exchange is everything between the first underscore and _WITH_.
        keyExchange = with < 0 ? "" : name.substring(name.indexOf('_') + 1, with);
        String rest = with < 0 ? name : name.substring(with + 6);
        // The mac is the part after the last underscore.
        int last = rest.lastIndexOf('_');
        bulkCipher = last < 0 ? rest : rest.substring(0, last);
        macName = last < 0 ? "" : rest.substring(last + 1);
        int bits = 0;
        // The last numeric part wins; with none, as in 3DES_EDE_CBC, keyLength is 0.
        for (String part : ((String) bulkCipher).split("_")) {
            try {
                bits = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                // not the key length
            }
        }
        keyLength = bits / 8;
        // Any name not ending in SHA384 gets mode 1.
        prfMode = name.endsWith("SHA384") ? 2 : 1;
    }

    public boolean isExport() {
        return name.contains("EXPORT");
    }

    // The id of the named suite, registering it on first sight.
    public static synchronized int lookupId(String name, String names) {
        // The id is the name's hashCode, so two names with equal hashes share one id and the first
        // registered suite is kept.
        int id = name.hashCode();
        if (!registry.containsKey(id)) {
            registry.put(id, new CipherSuite(id, name));
        }
        return id;
    }

    public CipherSuite resolve(boolean strongKeys) {
        return this;
    }

    public String getMacName() {
        return macName;
    }

    public int getCode() {
        return code;
    }

    public String getKeyExchange() {
        return keyExchange;
    }

    // A suite of the same kind for one direction, with its own bulk cipher.
    public CipherSuite create(boolean encrypting) {
        // A new suite each call, so each direction gets its own config object.
        CipherSuite suite = new CipherSuite(code, name);
        suite.config = CryptoRegistry.instance.parseCodec((String) bulkCipher);
        return suite;
    }
}
