/*
 * Wraps an already connected plain socket in TLS, with settings read from this session's fields.
 * upgradeSocket checks any session offered for resumption, builds or reuses the SSLContext, and
 * creates the SSLSocket. It then narrows the cipher suites and protocols and starts the handshake,
 * either on a HandshakeThread or inline. completeHandshake records the negotiated protocol and
 * suite in the headers table that getStatusTable returns, tells the handshake listener, and wakes
 * threads waiting on lock. A stored pendingError is reported and thrown by rethrowError at fixed
 * checkpoints, so errors from any step surface on the caller's thread.
 */
package app.text;

import nts.ErrorMessages;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocket;

public class SocketSession extends ConfigStore {

    public static final String DECODED_VALUE = ErrorMessages.decodeXorString("", 0, 7, 84);
    public static String defaultAgent;
    public CertStore listener, input, serverCerts;
    /**
     * Minimum key length in bits a cipher suite must reach to stay enabled; the constructor leaves
     * it at 0, which turns the filter off.
     */
    public int port;
    public Socket socket;
    public SSLSocket sslSocket;
    /**
     * moveMatchingSuites turns on reordering of suites before they are set on the socket.
     * enabledSuitesOnly picks the socket's enabled list rather than its supported list when the
     * suites are left to the socket.
     */
    public boolean connected, moveMatchingSuites, enabledSuitesOnly;
    /**
     * Status table filled by completeHandshake with the negotiated protocol, suite name,
     * description, key sizes and key exchange.
     */
    public Hashtable headers;
    public String lastMessage, host5 = defaultAgent, token = "", realm, peerHost, cipherName;
    /**
     * Cipher suites to enable. A first entry of "" hands the choice to the socket, and an empty
     * array passes an empty list to setEnabledCipherSuites.
     */
    public String[] cookies;
    /**
     * Bit mask tested against each PROTOCOL_FLAGS entry to choose which PROTOCOL_NAMES entry to
     * enable.
     */
    public int protocolFlags;
    /**
     * When non-null, the handshake runs on a HandshakeThread, and waits go through this object's
     * waitRemaining instead of lock.wait.
     */
    public ConfigStore listener2;

    static {
        // Decoded for its side effect only; the result is not kept.
        ErrorMessages.decodeXorString("", 7, 3, 113);
    }

    public static final String LABEL = ErrorMessages.decodeXorString("", 10, 3, 82);

    /**
     * Indexed in step with PROTOCOL_FLAGS: entry i is enabled when PROTOCOL_FLAGS[i] is set in
     * protocolFlags and the socket supports it.
     */
    public static final String PROTOCOL_NAMES[] = new String[]{
        ErrorMessages.decodeXorString("", 13, 5, 4),
        ErrorMessages.decodeXorString("", 18, 7, 32),
        ErrorMessages.decodeXorString("", 25, 7, 114),
        ErrorMessages.decodeXorString("", 32, 5, 23),
        ErrorMessages.decodeXorString("", 37, 10, 120), ""
    };

    public static final int PROTOCOL_FLAGS[] = new int[] {
    };

    /**
     * Defaults: socket-chosen suites, a protocol mask of 4032, no key-length floor, and
     * enabledSuitesOnly true only when ConfigStore.versionNumber is at least 5.0.
     */
    public SocketSession(final ConfigStore listener, final Object o) {
        super(o);
        this.moveMatchingSuites = false;
        this.peerHost = (this.realm = DEFAULT_HOST);
        this.lastMessage = "";
        this.headers = new Hashtable(6);
        this.protocolFlags = 4032;
        this.cookies = new String[] { "" };
        this.input = null;
        this.serverCerts = null;
        this.connected = false;
        this.cipherName = "";
        this.listener = null;
        this.listener2 = listener;
        this.enabledSuitesOnly = (ConfigStore.versionNumber >= 5.0);
    }

    // Reports and rethrows a stored error once, clearing it first.
    public void rethrowError() {
        // The field is cleared before the throw, so each stored error surfaces once and the next
        // call returns quietly.
        if (this.pendingError != null) {
            this.fireSSLStatus(this.pendingError.getMessage());
            final CryptoException pendingError = this.pendingError;
            this.pendingError = null;
            throw pendingError;
        }
    }

    /**
     * Hex string of a digest over the certificate's DER encoding, using the algorithm name from
     * decodeXorString. Any failure, including an encoding error, gives "".
     */
    public String getFingerprint(final X509Certificate x509Certificate) {
        try {
            final byte[] encoded = x509Certificate.getEncoded();
            final String text = Constants.DEFAULT_TEXT;
            return Constants.toHex(Constants.digest(encoded, ErrorMessages.decodeXorString("", 506, 11, 67)));
        }
        catch (final Exception ex) {
            return "";
        }
    }

    /**
     * Upgrades an existing socket to TLS/SSL, optionally blocks until the
     * handshake completes, and returns the resulting SSLSocket.
     */
    public Socket upgradeSocket(Socket socket, String host, boolean clientMode, boolean waitForHandshake, boolean needClientAuth, boolean ignoreHostname, Object resumeSession, boolean useAutoClose) {
        this.socket = socket;
        // The cast requires this object to be an SslConnection. The context, provider, protocol
        // and key and trust managers are all read from it.
        SslConnection tlsSession = (SslConnection) this;
        try {
            // Drop the session to resume if it is no longer usable
            if (resumeSession != null && resumeSession instanceof SSLSession) {
                SSLSession se = (SSLSession) resumeSession;
                // An invalid session is reported and dropped, so a fresh context is built below.
                if (!se.isValid()) {
                    fireSSLStatus(ErrorMessages.decodeXorString("", 0, 69, 66));
                    resumeSession = null;
                } else if (!ignoreHostname) {
                    // Check domain name match
                    SocketAddress addr = socket.getRemoteSocketAddress();
                    if (addr instanceof InetSocketAddress) {
                        InetSocketAddress iaddr = (InetSocketAddress) addr;
                        // Falls back to the IP literal when no host name resolves, and to "" so
                        // that equals never sees null. A mismatch with the session's peer host
                        // drops the resume.
                        String remoteHost = iaddr.getHostName();
                        if (remoteHost == null || remoteHost.length() == 0) {
                            remoteHost = iaddr.getAddress().getHostAddress();
                        }
                        if (remoteHost == null) remoteHost = "";
                        if (!remoteHost.equals(se.getPeerHost())) {
                            fireSSLStatus(ErrorMessages.decodeXorString("", 69, 67, 122) + se.getPeerHost() + ErrorMessages.decodeXorString("", 136, 31, 96) + remoteHost + "");
                            resumeSession = null;
                        }
                    }
                }
            }

            // An existing context is reused only when a session is being resumed. Otherwise a new
            // one is made, from the named provider when sslProvider is non-empty.
            if (resumeSession == null || tlsSession.sslContext == null) {
                // Create new SSLContext
                if (tlsSession.sslProvider.length() != 0 && !tlsSession.sslProvider.equals("")) {
                    tlsSession.sslContext = SSLContext.getInstance(tlsSession.sslProtocol, tlsSession.sslProvider);
                } else {
                    tlsSession.sslContext = SSLContext.getInstance(tlsSession.sslProtocol);
                }
                // disconnect() and connect() are called when keyManagers or trustManagers is null.
                // Both arrays then go to init, and the null random source selects the default.
                if (tlsSession.keyManagers == null) tlsSession.disconnect();
                if (tlsSession.trustManagers == null) tlsSession.connect();
                tlsSession.sslContext.init(tlsSession.keyManagers, tlsSession.trustManagers, null);
            }

            // A blank host falls back to the socket's IP address. The port always comes from the
            // socket.
            String targetHost = (host != null && host.trim().length() != 0) ? host : socket.getInetAddress().getHostAddress();
            int targetPort = socket.getPort();

            fireSSLStatus(ErrorMessages.decodeXorString("", 167, 20, 99));
            // With useAutoClose true, closing sslSocket also closes the wrapped plain socket.
            sslSocket = (SSLSocket) tlsSession.sslContext.getSocketFactory().createSocket(socket, targetHost, targetPort, useAutoClose);

            // Re-inject session into the session cache under both address keys
            if (resumeSession != null && resumeSession instanceof SSLSession) {
                try {
                    SSLSession se = (SSLSession) resumeSession;
                    SSLSessionContext cache = se.getSessionContext();
                    // Reaches into the session context's private cache through reflection. It
                    // stores the session under an IP:port key and a lower-cased hostname:port key,
                    // so a lookup by either form finds it.
                    cache.setSessionCacheSize(100);

                    Field field = cache.getClass().getDeclaredField(ErrorMessages.decodeXorString("", 187, 20, 72));
                    field.setAccessible(true);
                    Object sessionCache = field.get(cache);
                    Method method = sessionCache.getClass().getDeclaredMethod(ErrorMessages.decodeXorString("", 207, 3, 92), Object.class, Object.class);
                    method.setAccessible(true);

                    String ipKey = String.format(ErrorMessages.decodeXorString("", 210, 5, 24), socket.getInetAddress().getHostAddress(), String.valueOf(socket.getPort()));
                    String hostKey = String.format(ErrorMessages.decodeXorString("", 215, 5, 27), socket.getInetAddress().getHostName(), String.valueOf(socket.getPort())).toLowerCase();

                    method.invoke(sessionCache, ipKey, se);
                    method.invoke(sessionCache, hostKey, se);
                } catch (NoSuchFieldException nsfe) {
                    fireSSLStatus(ErrorMessages.decodeXorString("", 220, 79, 92));
                } catch (Exception e) {
                    fireSSLStatus(ErrorMessages.decodeXorString("", 299, 29, 118) + e.getMessage());
                }
            }

        } catch (Exception e) {
            // Any failure above is wrapped with its trace and stored. The rethrowError call that
            // follows throws it, so nothing below runs without a socket.
            tlsSession.reportError(new CryptoException(e, CryptoException.traceOf(e)));
        }
        rethrowError();

        // Restrict cipher suites
        String[] cipherSuites = tlsSession.cookies;
        if (cipherSuites.length != 0) {
            // A leading "" means no explicit list, so the socket's enabled or supported suites are
            // used.
            if (cipherSuites[0].equals("")) {
                cipherSuites = tlsSession.enabledSuitesOnly ? sslSocket.getEnabledCipherSuites() : sslSocket.getSupportedCipherSuites();
            } else {
                cipherSuites = tlsSession.cookies;
            }

            // Filter by minimum key length
            if (tlsSession.port != 0) {
                Vector<String> filteredCiphers = new Vector();
                for (int i = 0; i < cipherSuites.length; i++) {
                    String cipher = cipherSuites[i];
                    String upperCipher = cipher.toUpperCase();
                    int keyLen = 0;
                    int withIdx = upperCipher.indexOf(ErrorMessages.decodeXorString("", 47, 6, 67));
                    if (withIdx != -1) {
                        int algStart = withIdx + ErrorMessages.decodeXorString("", 53, 6, 38).length();
                        String remainder = upperCipher.substring(algStart);
                        if (remainder.startsWith(ErrorMessages.decodeXorString("", 59, 12, 111))) {
                            keyLen = 96;
                            algStart += ErrorMessages.decodeXorString("", 71, 12, 83).length();
                        } else if (remainder.startsWith(ErrorMessages.decodeXorString("", 83, 8, 46))) {
                            keyLen = 128;
                            algStart += ErrorMessages.decodeXorString("", 91, 8, 3).length();
                        } else if (remainder.startsWith(ErrorMessages.decodeXorString("", 99, 7, 9))) {
                            keyLen = 0;
                            algStart += ErrorMessages.decodeXorString("", 106, 7, 12).length();
                        } else if (remainder.startsWith(ErrorMessages.decodeXorString("", 113, 3, 56))) {
                            keyLen = 0;
                            algStart += ErrorMessages.decodeXorString("", 116, 3, 101).length();
                        } else if (remainder.startsWith(ErrorMessages.decodeXorString("", 119, 9, 27))) {
                            keyLen = 40;
                            algStart += ErrorMessages.decodeXorString("", 128, 9, 114).length();
                        } else if (remainder.startsWith(ErrorMessages.decodeXorString("", 137, 7, 28))) {
                            keyLen = 56;
                            algStart += ErrorMessages.decodeXorString("", 144, 7, 22).length();
                        } else if (remainder.startsWith(ErrorMessages.decodeXorString("", 151, 12, 47))) {
                            keyLen = 168;
                            algStart += ErrorMessages.decodeXorString("", 163, 12, 97).length();
                        } else {
                            // Unknown algorithm: scan the whole name for a key length
                            keyLen = 0;
                            // algStart of -1 makes the tokenizer below start at index 0, so it
                            // scans the whole name.
                            algStart = -1;
                        }
                        // With an empty delimiter set, StringTokenizer returns the remaining text
                        // as one token. keyLen is replaced only when that whole text parses as an
                        // integer, and a parse failure keeps the prefix value.
                        StringTokenizer st = new StringTokenizer(upperCipher.substring(algStart + 1), "");
                        while (st.hasMoreTokens()) {
                            try {
                                keyLen = Integer.parseInt(st.nextToken());
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (keyLen >= tlsSession.port) {
                        filteredCiphers.addElement(cipher);
                    }
                }
                cipherSuites = (String[]) filteredCiphers.toArray(new String[filteredCiphers.size()]);
            }
        }

        // Move matching cipher suites to the front
        if (tlsSession.moveMatchingSuites) {
            // Each matching suite at index i is swapped into slot pos when pos < i, and pos then
            // advances. For example, [A,B,M1,M2] becomes [M1,B,A,M2] and then [M1,M2,A,B].
            int pos = 0;
            for (int i = 0; i < cipherSuites.length; i++) {
                if (cipherSuites[i].contains(ErrorMessages.decodeXorString("", 175, 5, 33)) && pos < i) {
                    String temp = cipherSuites[pos];
                    cipherSuites[pos] = cipherSuites[i];
                    cipherSuites[i] = temp;
                    pos++;
                }
            }
        }

        // Log enabled cipher suites
        StringBuffer csList = new StringBuffer();
        for (int i = 0; i < cipherSuites.length; i++) {
            csList.append(cipherSuites[i]);
            if (i < cipherSuites.length - 1) {
                csList.append("");
            }
        }
        fireSSLStatus(ErrorMessages.decodeXorString("", 180, 34, 37) + csList + "");

        // Suites must be set before setUseClientMode and the handshake, because they fix what the
        // socket offers.
        sslSocket.setEnabledCipherSuites(cipherSuites);
        sslSocket.setUseClientMode(clientMode);

        // Check supported protocols
        String[] supportedProtocols = sslSocket.getSupportedProtocols();
        Vector<String> enabledProtocols = new Vector();
        StringBuilder protocolLog = new StringBuilder();

        // A protocol is enabled only if its flag is set and the socket lists it as supported. A
        // flagged but unsupported name is reported on its own line.
        for (int i = 0; i < PROTOCOL_FLAGS.length; i++) {
            if ((tlsSession.protocolFlags & PROTOCOL_FLAGS[i]) != 0) {
                int initLen = protocolLog.length();
                for (int j = 0; j < supportedProtocols.length; j++) {
                    if (PROTOCOL_NAMES[i].equals(supportedProtocols[j])) {
                        enabledProtocols.addElement(PROTOCOL_NAMES[i]);
                        protocolLog.append(protocolLog.length() > 0 ? new StringBuilder("").append(PROTOCOL_NAMES[i]).toString() : PROTOCOL_NAMES[i]);
                        break;
                    }
                }
                if (initLen == protocolLog.length()) {
                    fireSSLStatus(PROTOCOL_NAMES[i] + ErrorMessages.decodeXorString("", 328, 37, 102));
                }
            }
        }

        // When nothing was enabled, the error is stored and reported, and the socket keeps its
        // default protocols. The stored error is thrown at the next rethrowError.
        if (protocolLog.length() == 0) {
            Exception e = new Exception(ErrorMessages.decodeXorString("", 365, 73, 40));
            tlsSession.reportError(e);
            fireSSLStatus(e.getMessage());
        } else {
            fireSSLStatus(ErrorMessages.decodeXorString("", 438, 30, 40) + protocolLog.toString() + "");
            sslSocket.setEnabledProtocols((String[]) enabledProtocols.toArray(new String[enabledProtocols.size()]));
        }

        // Skip the handshake when pendingResult is already set
        if (pendingResult != null) {
            return sslSocket;
        }

        // Client authentication only applies in server mode.
        if (!clientMode) {
            sslSocket.setNeedClientAuth(needClientAuth);
        }

        // Start handshake
        boolean[] handshakeComplete = {false};
        fireSSLStatus(ErrorMessages.decodeXorString("", 569, 28, 62));

        if (listener2 != null) {
            new HandshakeThread(this, handshakeComplete).start();
        } else {
            // The inline handshake completes under lock. An IOException becomes a CryptoException
            // with code 13003.
            try {
                sslSocket.startHandshake();
                synchronized (lock) {
                    completeHandshake(null, handshakeComplete);
                }
            } catch (IOException e) {
                synchronized (lock) {
                    String msg = ErrorMessages.decodeXorString("", 635, 38, 0) + e.getMessage() + "";
                    completeHandshake(new CryptoException(null, 13003, msg), handshakeComplete);
                }
            }
        }

        rethrowError();

        // Wait for handshake to complete
        if (waitForHandshake) {
            synchronized (lock) {
                while (true) {
                    // Checked on each pass, so an error stored by the handshake thread is thrown
                    // to this caller instead of the loop waiting forever. A 100 ms timeout bounds
                    // each wait when there is no monitor.
                    rethrowError();
                    if (handshakeComplete[0]) {
                        break;
                    }
                    ConfigStore monitor = listener2;
                    if (monitor != null) {
                        monitor.waitRemaining();
                        continue;
                    }
                    try {
                        lock.wait(100L);
                    } catch (InterruptedException ie) {
                    }
                }
            }
            fireSSLStatus(ErrorMessages.decodeXorString("", 673, 29, 102));
        }

        return sslSocket;
    }

	/**
	 * Must be called while holding lock, because it ends with lock.notifyAll. The shared flag
	 * makes repeat calls, such as from both the handshake thread and an error path, do nothing.
	 */
	public final void completeHandshake(CryptoException exception, boolean completed[]) {
		// Only the first call does any work
		if (completed[0]) return;

		completed[0] = true;

		if (exception == null) {
			// The session is read from sslSocket, so this needs upgradeSocket to have created the
			// socket.
			SSLSession session = this.sslSocket == null ? null : this.sslSocket.getSession();

			fireSSLStatus(ErrorMessages.decodeXorString("", 214, 54, 127) + (session == null ? null : session.getCipherSuite()));

			fireSSLStatus(ErrorMessages.decodeXorString("", 268, 22, 24) + (session == null ? null : session.getProtocol()));

			// The negotiated suite name is mapped to an id and resolved in CipherSuite.registry.
			// Any exception, such as a suite missing from the registry, is swallowed, and the
			// headers may be left partly filled.
			try {
				int cipherId = CipherSuite.lookupId(session.getCipherSuite(), OptionStore.cipherNames);

				boolean strongKeys = OptionStore.strongKeys;

				CipherSuite cipher = (CipherSuite)CipherSuite.registry.get(cipherId);

				if (cipher != null) cipher = cipher.resolve(strongKeys);

				String protocolMessage = ErrorMessages.decodeXorString("", 290, 37, 29) + session.getProtocol();

				// keyLength is multiplied by 8 to show a bit count. The raw value is also logged
				// and stored separately.
				protocolMessage = protocolMessage + ErrorMessages.decodeXorString("", 327, 9, 12) + cipher.name + ErrorMessages.decodeXorString("", 336, 18, 122) + cipher.keyLength * 8;

				if (!(cipher.bulkCipher instanceof AbstractCipherSpec)) {
					protocolMessage = protocolMessage + ErrorMessages.decodeXorString("", 354, 7, 120) + cipher.getMacName();

					protocolMessage = protocolMessage + ErrorMessages.decodeXorString("", 361, 16, 4) + Constants.toHex((long) cipher.getCode(), 4);
				}

				protocolMessage = protocolMessage + ErrorMessages.decodeXorString("", 377, 15, 63) + cipher.getKeyExchange() + ErrorMessages.decodeXorString("", 392, 24, 110) + cipher.keyLength;

				this.headers.put(ErrorMessages.decodeXorString("", 416, 20, 78), session.getProtocol());
				this.headers.put(ErrorMessages.decodeXorString("", 436, 19, 51), cipher.name);
				this.headers.put(ErrorMessages.decodeXorString("", 455, 24, 114), cipher.description);
				this.headers.put(ErrorMessages.decodeXorString("", 479, 20, 111), "" + cipher.keyLength * 8);
				this.headers.put(ErrorMessages.decodeXorString("", 499, 24, 42), cipher.getKeyExchange());
				this.headers.put(ErrorMessages.decodeXorString("", 523, 28, 32), "" + cipher.keyLength);

				fireSSLStatus(protocolMessage);
			} catch (Exception e) {}
		} else {
			// On failure, the error goes to this object and to listener2 before the handshake
			// listener sees it.
			fireSSLStatus(ErrorMessages.decodeXorString("", 551, 18, 93) + exception.getMessage());
			onError(exception);
			listener2.onError(exception);
		}
		Socket plainSocket = socket;
		SSLSocket secureSocket = sslSocket;
		// Called on both success and failure, with the exception as null on success.
		this.handshakeListener.handshakeFinished(exception, plainSocket, secureSocket);

		// Wakes the wait loop in upgradeSocket, which then sees the flag set above.
		lock.notifyAll();
	}

	public void fireSSLStatus(String status) {
		throw null;
	}

	/**
	 * Returns the live table, not a copy, so it only holds handshake details once
	 * completeHandshake has succeeded.
	 */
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
