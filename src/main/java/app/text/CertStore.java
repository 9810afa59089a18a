/*
 * Wraps one certificate held as raw bytes, together with a provider object chosen by a numeric
 * type. The constructors parse optional settings text, then call init, which picks the provider,
 * loads a certificate record through it and, for most types, reads the content into an InputReader
 * of child entries. Keys, decrypted text and child listings are then fetched from that provider
 * using the stored alias and parameter bytes. Extensions from the X.509 data form a lazily built
 * entries list that setEntry and process edit by name. The initialized flag guards
 * setOptionsByName, setEntry and process.
 */
package app.text;

import nts.ErrorMessages;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class CertStore extends BaseCodec {

	// Decode the leading string-table entries; the results are not kept here.
	static {
		ErrorMessages.decodeXorString("",
				0, 18, 44);
		ErrorMessages.decodeXorString("",
				18, 18, 100);
		ErrorMessages.decodeXorString("",
				36, 14, 93);
		ErrorMessages.decodeXorString("",
				50, 15, 1);
		ErrorMessages.decodeXorString("",
				65, 13, 83);
		ErrorMessages.decodeXorString("",
				78, 19, 29);
		ErrorMessages.decodeXorString("",
				97, 11, 13);
		ErrorMessages.decodeXorString("",
				108, 15, 21);
	}

	public static final String ALGORITHM = ErrorMessages.decodeXorString(
			"",
			123, 3, 2);

	public static final String ALIAS_PREFIX = ErrorMessages.decodeXorString(
			"",
			126, 3, 61);

	public static final String FORMAT_NAME = ErrorMessages.decodeXorString(
			"",
			129, 3, 32);

	public static final String DEFAULT_ENTRY_NAME = ErrorMessages.decodeXorString(
			"",
			132, 5, 80);

	/**
	 * Parameter bytes set by init; getEncoded fills it lazily only while it is null or empty.
	 */
	public byte[] encoded = Constants.DEFAULT_BYTES;

	public byte[] content = Constants.toBytes("");

	public String providerAlias = "";

	public String name = "";

	public String alias = "";

	public int index = -1;

	/**
	 * Numeric kind that init uses to choose the provider; the six-argument constructor treats 99
	 * as "detect from the content".
	 */
	public int type = 0;

	public CertificateRecord certificate = null;

	public Vector entries = null;

	public CryptoProvider certProcessor = null;

	public InputReader children = null;

	public boolean initialized = false;

	public int offset = 0;

	/**
	 * Starts as the inverse of the global option. Because init tests enabled or not
	 * OptionStore.isEnabled, the provider branch is always taken while the global option is off,
	 * and only when enabled is set while it is on.
	 */
	public boolean enabled = !OptionStore.isEnabled;

	public boolean checkTime = false;

	public String encoding = "";

	public boolean active = true;

    /**
     * Leaves initialized true and an empty record; the six-argument constructor calls this first
     * and then clears the flag while it builds.
     */
    public CertStore() {
        initialized = true;
        certificate = new CertificateRecord();
    }

    public PublicKey getPublicKey() {
        if (certProcessor == null) {
            return null;
        }
        // Returns null while no provider has been set; otherwise the provider resolves the key
        // from the alias and the encoded bytes.
        return certProcessor.loadPublicKey(alias, encoded);
    }

    public CertStore[] getChildren() {
        if (certProcessor == null) {
            return null;
        }
        try {
            // The provider lists children from the record's path; failures are not passed through
            // as-is.
            return certProcessor.listChildren(certificate.path);
        } catch (Exception e) {
            // Any failure from the provider is rethrown with error code 274
            throw new CryptoException(null, 274,
                    ErrorMessages.decodeXorString("", 779, 38, 89) +
                            CryptoException.describe(e));
        }
    }

    public String getDetails() {
        if (certificate == null) {
            return "";
        }
        return certificate.text;
    }

   // Parses "name=value" lines and applies each known setting; unknown names are rejected.
   public final void parseSettings(final String text, final boolean init) {
      // Null or empty text changes no field and skips init even when init is true.
      if (Constants.isNullOrEmpty(text)) {
         return;
      }
      String[] lines = Constants.split(text, "\n", true, false);

      for (int i = 0; i < lines.length; ++i) {
         String line = lines[i];
         // Drops a trailing carriage return so text with CRLF line ends yields the same names and
         // values.
         if (line.endsWith("\r")) {
            line = line.substring(0, line.length() - 1);
         }

         ParamEntry entry = new ParamEntry(line, false);
         if (entry.nameEquals(ErrorMessages.decodeXorString("",
                 137, 13, 29))) {
            entry.parseIntValue();
         } else if (entry.nameEquals(ErrorMessages.decodeXorString("",
                 150, 22, 82))) {
            this.enabled = (entry.parseIntValue() != 0);
         } else if (entry.nameEquals(ErrorMessages.decodeXorString("",
                 172, 8, 9))) {
            this.offset = entry.parseIntValue();
         } else if (entry.nameEquals(ErrorMessages.decodeXorString("",
                 180, 15, 2))) {
            this.active = (entry.parseIntValue() != 0);
         } else if (entry.nameEquals(ErrorMessages.decodeXorString("",
                 195, 10, 127))) {
            this.encoding = entry.value;
         } else {
            // Any name outside the six recognised ones throws error 202 with the name appended.
            // Names are applied in line order, so when a name repeats, the last line wins.
            if (!entry.nameEquals(ErrorMessages.decodeXorString("",
                    205, 13, 38))) {
               throw new CryptoException(null, 202,
                       new StringBuilder()
                       .append(ErrorMessages.decodeXorString("", 218, 30, 78)).append(entry.name).append("").toString());
            }

            // The sixth recognised name sets checkTime, which init passes to BasicCryptoProvider
            // and uses to decide whether child entry names are parsed.
            this.checkTime = (entry.parseIntValue() != 0);
         }
      }

      if (init) {
         // Reruns init with the stored type, content, names and parameter so that new values of
         // enabled, active, checkTime and encoding take effect.
         this.init(this.type, this.content, this.name, this.alias, this.encoded);
      }
   }

            public byte[] getEncoded() {
        // Once encoded is non-empty it is returned unchanged. For types other than 13 and 10,
        // empty certificate data leaves encoded as it was, so the conversion is tried again on the
        // next call.
        if (encoded == null || encoded.length == 0) {
            byte[] data = getCertificateBytes();
            // types 13 and 10 keep the certificate bytes as they are
            if (type == 13 || type == 10) {
                encoded = data;
            } else {
                                if (data.length > 0) {
                    encoded = Constants.transform(data,
                            ErrorMessages.decodeXorString("", 817, 11, 23));
                }
            }
        }
        return encoded;
    }

        public byte[] getCertificateBytes() {
        if (certificate == null) return Constants.EMPTY;
        return certificate.data;
    }

    public String getDecryptedText() {
        if (certProcessor == null) return "";
        return certProcessor.decrypt(alias, encoded);
    }

    public PrivateKey getPrivateKey() {
        if (certProcessor == null) return null;
        // Before the key is loaded, the aliased provider receives providerAlias, which init sets
        // to the name argument.
        if (certProcessor instanceof AliasedCryptoProvider) {
            ((AliasedCryptoProvider) certProcessor).alias = providerAlias;
        }
        return certProcessor.loadPrivateKey(certificate.keyData);
    }

    public void setOptionsByName(String optionsStr) {
        if (!initialized) {
            throw new CryptoException(null, 202, ErrorMessages.decodeXorString("", 1109, 58, 106));
        }
        int[] flags = Loader.flagValues;
        // Each name is trimmed and compared to every entry of Loader.flagNames without regard to
        // case, and the matching flag values are ORed. For example, names matching values 1 and 4
        // give 5. Unmatched names add nothing, and a result of 0 makes process remove the default
        // entry.
        String[] flagNames = Constants.split(optionsStr, "");
        int result = 0;
        for (int i = 0; i < flagNames.length; i++) {
            String name = flagNames[i].trim();
            for (int j = 0; j < Loader.flagNames.length; j++) {
                if (name.equalsIgnoreCase(Loader.flagNames[j])) {
                    result |= Loader.flagValues[j];
                }
            }
        }
        process(result);
    }

    // check validity of the certificate
    public int checkValidity() {
        // get current date and time
        String dateStr = DateConverter.PATTERN_U;
        Date currentDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // Formatting the current time with one pattern and parsing it back keeps only the detail
        // that pattern holds, so now is compared at the same precision as the parsed validity
        // strings.
        String currentDateStr = DateConverter.formatDate(cal.getTime(), dateStr);
        Date date = DateConverter.parseDate(currentDateStr, DateConverter.PATTERNS);

        Date fromDate = DateConverter.parseDate(certificate == null? "" : certificate.validFrom, DateConverter.PATTERNS);
        Date toDate = DateConverter.parseDate(certificate == null? "" : certificate.validTo, DateConverter.PATTERNS);

        // check start date
        if (date.compareTo(fromDate) < 0) {
            return -1; // not started
        }

        // check end date
        if (date.compareTo(toDate) > 0) {
            return 1; // expired
        }
        return 0;
    }

    public CertStore(int type, byte[] content, String name, String alias, byte[] parameter) {
        // An empty encoding leaves every setting at its default.
        this(type, content, name, alias, parameter, "");
    }

    public CertStore(int type, byte[] content, String name, String alias, byte[] parameter, String encoding) {
        this();
        // initialized becomes true again only after init has returned.
        initialized = false;
        // For type 99 the content is read once to detect its real type and whether its header is
        // signed or timestamped, which sets enabled. Exceptions are swallowed, so when one is
        // thrown before getType, the type stays 99 and init treats it as a type of 6 or above.
        if (type == 99) {
            try {
                InputReader provider = new InputReader();
                provider.load(content, name);
                type = provider.getType();
                if (provider.isLoaded()) {
                    if (provider.getHeader().isSigned() || provider.getHeader().isTimestamped()) {
                        enabled = true;
                    }
                }
            } catch (Exception e) {}
        }

        // Settings are applied before init, with init false, so init runs only once here with
        // those settings in effect.
        parseSettings(encoding, false);
        init(type, content, name, alias, parameter);
        initialized = true;
    }

    public CertStore(int type, String content, String name, String alias) {
        // The content string becomes bytes and the parameter is empty.
        this(type, Constants.parseBytes(content), name, alias, Constants.EMPTY_BYTES);
    }

    public CertStore(byte[] certificate) {
        // Type 9 with an empty name and alias.
        this(9, certificate, "", "", Constants.EMPTY_BYTES);
    }

    // picks the provider for the certificate type and loads the certificate
    public final void init(int type, byte[] content, String name, String alias, byte[] parameter) {
        this.type = type;
        this.content = Constants.copy(content);
        this.name = name;
        this.alias = alias;
        this.encoded = Constants.copy(parameter);
        // providerAlias is reset to the name on every init, so a value set earlier does not
        // survive it.
        this.providerAlias = name;
        // Provider choice by type: 11 and 12 always use ExtendedCryptoProvider. Types 4 and 5, and
        // any type while the branch condition is false, use AliasedCryptoProvider. Otherwise 6 and
        // above use TableHolder, 2 and 3 use BasicCryptoProvider, and anything else (0, 1 or
        // negative) throws 271. For example, type 7 with the global option off gets a TableHolder.
        if (this.type == 11 || this.type == 12) {
            certProcessor = new ExtendedCryptoProvider();
        } else {
            boolean handleTimestamped = enabled || !OptionStore.isEnabled;
            if (handleTimestamped && this.type != 5 && this.type != 4) {
                if (this.type >= 6) {
                    certProcessor = new TableHolder();
                } else if (this.type == 3 || this.type == 2) {
                    certProcessor = new BasicCryptoProvider(checkTime);
                } else {
                    throw new CryptoException(null, 271, ErrorMessages.decodeXorString("", 248, 25, 41));
                }
            } else {
                certProcessor = new AliasedCryptoProvider();
            }
        }
        certProcessor.initialize(this.type, this.content, this.name);
        // With a non-empty encoding setting and a TableHolder provider, the record is created from
        // that encoding instead of being loaded by alias and parameter.
        if (encoding != null && encoding.length() > 0 && certProcessor instanceof TableHolder) {
            certificate = ((TableHolder)certProcessor).createCertificate("", "", "", null, encoding);
        } else {
            certificate = certProcessor.loadCertificate(alias, parameter);
        }

        // Children are read from the content only when active is set and the type is not 0, 1, 4
        // or 5; otherwise children stays as it was.
        if (active && type != 0 && type != 1 && type != 4 && type != 5) {
            children = new InputReader();
            children.load(content, name);
            children.setAlias(alias);

            if (checkTime) {
                if (children.isLoaded()) {
                    CertificateInfo info = children.getContent().info;
                    // Only the first name is parsed, and only when no entry exists yet, so an
                    // entry already present is never rebuilt.
                    if (info.entry == null && info.names.size() > 0) {
                        EntryParser.parse(info.entry = new CertificateEntry(), (String) info.names.get(0));
                    }
                }
            }
        }
    }

 /**
  * Collects the children selected by the entries of {@code children} and, when given, by the
  * entries parsed from {@code excludeNames}.
  */
 public CertStore[] findChildren(String excludeNames) {
  // Without parsed children, falls back to the provider's listing.
  if (children == null)
   return getChildren();
  try {
   Vector v = new Vector<>();
   Vector relevant = children.getEntries();
   String names = "";
   // Each child entry's value is joined with a separator and appended to one string. Entries
   // parsed from excludeNames are appended the same way, and Loader.collect selects matching
   // stores from that combined string.
   for (int i = 0; i < relevant.size(); i++) {
    Node n = (Node) relevant.get(i);
    names +=
      Constants.asString(Constants.join(
        n.entry.data.value(),
        ErrorMessages.decodeXorString("", 719, 11, 110)));
   }
   if (!Constants.isEmpty(excludeNames)) {
    InputReader r = new InputReader();
    r.parse(Constants.encode(excludeNames), "");
    Vector excludedEntries = r.getEntries();
    for (int i = 0; i < excludedEntries.size(); i++) {
     Node n = (Node) excludedEntries.get(i);
     names +=
       Constants.asString(Constants.join(
         n.entry.data.value(),
         ErrorMessages.decodeXorString("", 730, 11, 26)));
    }
   }
   Loader.collect(this, names, v);
   return (CertStore[]) v.toArray(new CertStore[0]);
  } catch (Exception e) {
   // Any failure while building the string or collecting is rethrown with code 274.
   throw new CryptoException(null, 274,
     ErrorMessages.decodeXorString("", 741, 38, 51) + CryptoException.describe(e));
  }
 }

    public Hashtable getTable() {

        // Other providers get a fresh empty table each call, so changes made to it are not kept.
        if ( this.certProcessor instanceof TableHolder ) {
            return ((TableHolder) this.certProcessor).table;
        } else {
            return new Hashtable();
        }
    }

    public void setEntry( String name, byte[] entryValue )
    {
        if ( !this.initialized )
        {
            throw new CryptoException( null, 202, ErrorMessages.decodeXorString("", 919, 58, 29) );
        }
        // loadEntries always assigns a list before it can return, so entries is non-null here
        // unless it threw.
        if ( this.entries == null )
        {
            loadEntries();
        }
        if ( this.entries != null )
        {
            for ( int i = 0; i < this.entries.size(); i++ )
            {
                NamedValue entry = (NamedValue) this.entries.elementAt( i );
                // The first entry with an equal name has its value replaced; when none matches, a
                // new non-critical entry is appended.
                if ( name.equals( entry.name ) )
                {
                    // Existing entry: replace its value in place
                    entry.encodedValue = ValueEncoder.encode( entryValue );
                    return;
                }
            }
            NamedValue newEntry = new NamedValue( name, ValueEncoder.encode( entryValue ), false );
            this.entries.add( newEntry );
        }
    }

	public void process(int operation) {
		if (!initialized)
			throw new CryptoException(null, 202,
					ErrorMessages.decodeXorString("", 1167, 58, 102));

		int index = 0;
		// A positive operation yields bytes that must be non-empty with a first byte no greater
		// than 7, otherwise error 445 is thrown. The DER output is stored under the default name,
		// replacing any entry of that name.
		if (operation > 0) {
			byte[] e = Constants.randomBytes(operation, 2);

			String certName = DEFAULT_ENTRY_NAME;
			DerOutput der = new DerOutput();

			if (e.length == 0 || e[0] > 7)
				throw new CryptoException(null, 445,
						ErrorMessages.decodeXorString("", 373, 15, 14));

			der.write(e, 3);
			setEntry(certName, der.toByteArray());
		} else {
			// Zero or a negative operation removes only the first default-named entry; nothing
			// happens when there is none.
			if (entries == null) {
				loadEntries();
			}

			// Remove the first entry stored under the default name
			if (entries != null) {
				for (; index < entries.size(); index++) {
					NamedValue entry = (NamedValue) entries.elementAt(index);
					if (DEFAULT_ENTRY_NAME.equals(entry.name)) {
						entries.removeElementAt(index);
						return;
					}
				}
			}
		}
	}

	public void loadCertificate(X509Certificate entry) {
		// Creates an aliased provider when none exists, so the record is found by the
		// certificate's subject name through that provider.
		if (certProcessor == null) {
			certProcessor = new AliasedCryptoProvider();
		}

		certProcessor.addCertificate(entry);
		certificate = certProcessor.getCertificate(entry.getSubjectDN()
				.getName(), Constants.NAME_FORMAT);

	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		CertStore newInstance = (CertStore) super.clone();

		return newInstance;
	}

	// Reads the certificate's extensions into entries.
	public void loadEntries() {
		// entries is replaced by an empty list first, so a missing or empty certificate leaves it
		// empty rather than null, and setEntry will not reload it.
		entries = new Vector();
		if (certificate == null || certificate.data.length == 0) {
			return;
		}
		try {
			X509Certificate c = (X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509")
					.generateCertificate(new java.io.ByteArrayInputStream(certificate.data));
			// Critical extensions are listed before non-critical ones. Each value is the raw DER
			// from getExtensionValue, and each entry is flagged by the pass it came from.
			for (int critical = 1; critical >= 0; critical--) {
				java.util.Set<String> oids = critical == 1 ? c.getCriticalExtensionOIDs() : c.getNonCriticalExtensionOIDs();
				if (oids != null) {
					for (String oid : oids) {
						entries.add(new NamedValue(oid, c.getExtensionValue(oid), critical == 1));
					}
				}
			}
		} catch (Exception e) {
			// On failure, entries keeps whatever was added before the error and is not reloaded by
			// setEntry.
			throw new CryptoException(e, 274, CryptoException.describe(e));
		}
	}

	public String getKeyAlgorithm() {
		PublicKey key = getPublicKey();
		// An empty string means there is no provider or no key.
		return key == null ? "" : key.getAlgorithm();
	}

	// 1 RSA, 2 DSA, 3 EC, 4 EdDSA, 0 other or none.
	public int getKeyType() {
		String algorithm = getKeyAlgorithm();
		if (algorithm.equals("RSA")) {
			return 1;
		} else if (algorithm.equals("DSA")) {
			return 2;
		} else if (algorithm.equals("EC")) {
			return 3;
		} else if (algorithm.startsWith("Ed")) {
			return 4;
		}
		return 0;
	}
}
