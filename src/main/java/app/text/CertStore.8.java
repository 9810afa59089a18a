package app.text;
import java.security.cert.X509Certificate;
import java.util.Vector;

public class CertStore extends BaseCodec {

	public static final String DEFAULT_ENTRY_NAME = StringTable3.text67;

	public CertificateRecord certificate = null;

	public Vector entries = null;

	public CryptoProvider certProcessor = null;

	public boolean initialized = false;

	public void process(int operation) {
		if (!initialized)
			throw new CryptoException(null, 202,
					ErrorMessages.decodeXorString("", 1167, 58, 102));

		int index = 0;
		if (operation > 0) {
			byte[] e = Constants.randomBytes(operation, 2);

			String certName = StringTable3.text67;
			DerOutput der = new DerOutput();

			if (e.length == 0 || e[0] > 7)
				throw new CryptoException(null, 445,
						ErrorMessages.decodeXorString("", 373, 15, 14));

			der.decode(e, 3);
			setEntry(certName, der.getOutput().value);
		} else {
			if (entries == null) {
				loadEntries();
			}

			// Remove the first entry stored under the default name
			if (entries != null) {
				for (; index < entries.size(); index++) {
					StoreEntry entry = (StoreEntry) entries.elementAt(index);
					if (StringTable3.text67.equals(entry.name)) {
						entries.removeElementAt(index);
						return;
					}
				}
			}
		}
	}

	public void loadCertificate(X509Certificate entry) {
		if (certProcessor == null) {
			certProcessor = new AliasedCryptoProvider();
		}

		certProcessor.addCertificate(entry);
		certificate = certProcessor.getCertificate(entry.getSubjectDN()
				.getName(), Constants2.NAME_FORMAT);

	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		CertStore newInstance = (CertStore) super.clone();

		return newInstance;
	}

}
