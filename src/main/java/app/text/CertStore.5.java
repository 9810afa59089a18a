package app.text;
import java.util.Calendar;
import java.util.Date;

public class CertStore extends BaseCodec {
    public static final String FORMAT_NAME;
    public static final String ALGORITHM;
    public static final String DEFAULT_ENTRY_NAME;
    public byte[] encoded = Constants2.EMPTY_BYTES;
    public byte[] content = Constants.toBytes("");
    public String alias2 = "";
    public String name = "";
    public String alias = "";
    public int type = 0;
    public CertificateRecord certificate = null;
    public CryptoProvider certProcessor = null;
    public InputReader children = null;
    public boolean initialized = false;
    public boolean enabled = !OptionStore.isEnabled;
    public boolean checkTime = false;
    public String encoding = "";
    public boolean active = true;

    // check validity of the certificate
    public int checkValidity() {
        // get current date and time
        String dateStr = DateConverter.PATTERN_E;
        Date currentDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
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
        this(type, content, name, alias, parameter, "");
    }

    public CertStore(int type, byte[] content, String name, String alias, byte[] parameter, String encoding) {
        this();
        initialized = false;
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

        parseSettings(encoding, false);
        init(type, content, name, alias, parameter);
    }

    public CertStore(int type, String content, String name, String alias) {
        this(type, Constants.parseBytes(content), name, alias, Constants2.EMPTY_BYTES);
    }

    public CertStore(byte[] certificate) {
        this(9, certificate, "", "", Constants2.EMPTY_BYTES);
    }

    // picks the provider for the certificate type and loads the certificate
    public final void init(int type, byte[] content, String name, String alias, byte[] parameter) {
        this.type = type;
        this.content = Constants.copy(content);
        this.name = name;
        this.alias = alias;
        this.encoded = Constants.copy(parameter);
        this.alias2 = name;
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
                    throw new CryptoException(null, 271, Loader.decode("", 248, 25, 41));
                }
            } else {
                certProcessor = new AliasedCryptoProvider();
            }
        }
        certProcessor.initialize(this.type, this.content, this.name);
        if (encoding != null && encoding.length() > 0) {
            certificate = ((TableHolder)certProcessor).createCertificate("", "", "", null, encoding);
        } else {
            certificate = certProcessor.loadCertificate(alias, parameter);
        }

        if (active && type != 0 && type != 1 && type != 4 && type != 5) {
            children = new InputReader();
            children.load(content, name);
            children.setAlias(alias);

            if (checkTime) {
                if (children.isLoaded()) {
                    CertificateInfo info = children.getContent().info;
                    if (info.entry == null && info.names.size() > 0) {
                        EntryParser.parse(info.entry = new CertificateEntry(), (String) info.names.get(0));
                    }
                }
            }
        }
    }

}
