package app.text;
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

	public byte[] encoded = Constants2.DEFAULT_BYTES;

	public byte[] content = Constants.toBytes("");

	public String alias2 = "";

	public String name = "";

	public String alias = "";

	public int index = -1;

	public int type = 0;

	public CertificateRecord certificate = null;

	public Vector entries = null;

	public CryptoProvider certProcessor = null;

	public InputReader children = null;

	public boolean initialized = false;

	public int offset = 0;

	public boolean enabled = !OptionStore.isEnabled;

	public boolean checkTime = false;

	public String encoding = "";

	public boolean active = true;

}
