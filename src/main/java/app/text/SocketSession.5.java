package app.text;
import java.net.Socket;
import java.util.Hashtable;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

// Completes the TLS handshake, reports the negotiated cipher details as status,
// and exposes the session's status table.
public class SocketSession extends ConfigStore {
	public SSLSocket sslSocket;

	public Socket socket;
	public ConfigStore listener2;

	public Hashtable headers;

	public final void completeHandshake(CryptoException exception, boolean completed[]) {
		// Only the first call does any work
		if (completed[0]) return;

		completed[0] = true;

		if (exception == null) {
			SSLSession session = this.sslSocket == null ? null : this.sslSocket.getSession();

			fireSSLStatus(ErrorMessages.decode("", 214, 54, 127) + (session == null ? null : session.getCipherSuite()));

			fireSSLStatus(ErrorMessages.decode("", 268, 22, 24) + (session == null ? null : session.getProtocol()));

			try {
				int cipherId = CipherSuite.lookupId(session.getCipherSuite(), OptionStore.cipherNames);

				boolean strongKeys = OptionStore.strongKeys;

				CipherSuite cipher = (CipherSuite)CipherSuite.registry.get(new Integer(cipherId));

				if (cipher != null) cipher = cipher.resolve(strongKeys);

				String protocolMessage = ErrorMessages.decode("", 290, 37, 29) + session.getProtocol();

				protocolMessage = protocolMessage + ErrorMessages.decode("", 327, 9, 12) + cipher.name + ErrorMessages.decode("", 336, 18, 122) + cipher.keyLength * 8;

				if (!(cipher.bulkCipher instanceof AbstractCipherSpec)) {
					protocolMessage = protocolMessage + ErrorMessages.decode("", 354, 7, 120) + cipher.getMacName();

					protocolMessage = protocolMessage + ErrorMessages.decode("", 361, 16, 4) + Constants.toHex((long) cipher.getCode(), 4);
				}

				protocolMessage = protocolMessage + ErrorMessages.decode("", 377, 15, 63) + cipher.getKeyExchange() + ErrorMessages.decode("", 392, 24, 110) + cipher.keyLength;

				this.headers.put(ErrorMessages.decode("", 416, 20, 78), session.getProtocol());
				this.headers.put(ErrorMessages.decode("", 436, 19, 51), cipher.name);
				this.headers.put(ErrorMessages.decode("", 455, 24, 114), cipher.description);
				this.headers.put(ErrorMessages.decode("", 479, 20, 111), "" + cipher.keyLength * 8);
				this.headers.put(ErrorMessages.decode("", 499, 24, 42), cipher.getKeyExchange());
				this.headers.put(ErrorMessages.decode("", 523, 28, 32), "" + cipher.keyLength);

				fireSSLStatus(protocolMessage);
			} catch (Exception e) {}
		} else {
			fireSSLStatus(ErrorMessages.decode("", 551, 18, 93) + exception.getMessage());
			onError((Exception) exception);
			listener2.onError((Exception) exception);
		}
		Socket plainSocket = socket;
		SSLSocket secureSocket = sslSocket;
		((Connection) this).handshakeListener.handshakeFinished(exception, plainSocket, secureSocket);

		lock.notifyAll();
	}

	public void fireSSLStatus(String status) {
		throw null;
	}

	public Hashtable getStatusTable() {
		return this.headers;
	}

	public void closeSession() {
		throw null;
	}

	public void resetSession() {
		throw null;
	}

}
