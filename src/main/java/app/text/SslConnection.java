/*
 * Supplies the TLS trust and key managers for a socket session. connect() wraps each of the
 * platform's default X509 trust managers, and disconnect() installs a key manager only when
 * listener is set. The trust wrapper runs the wrapped check first, may overrule its verdict
 * through the lead certificate or fingerprint checks, then reports fingerprints, subject, issuer
 * and a cause to owner, whose accept flag gives the final outcome. The key manager reads listener
 * on every callback, so its answers follow whatever certificate listener holds at handshake time.
 */
package app.text;

import nts.ErrorMessages;

import java.net.Socket;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Vector;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

public class SslConnection extends SocketSession
{

	public SSLContext sslContext = null;

	public X509TrustManager[] trustManagers = null;
	public KeyManager[] keyManagers = null;

	public SslConnection (ConfigStore objs, Object p)
	{
		super (objs, p);
		try
		{
			// If the lookup throws, realm and host5 keep the values the superclass constructor
			// left them.
			realm = host5 = TrustManagerFactory.getDefaultAlgorithm ();
		}
		catch (Exception e)
		{
		}

		try
		{
			// probes the SSL provider for the protocol; failures are ignored
			SSLContext.getInstance (sslProtocol).init (null, null, null);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Builds the trust managers, each wrapping one of the platform's default trust managers
	 */
	@Override
	public void connect()
	{
		TrustManager[] tmList;

		try
		{
			// Clearing first means a failed build leaves no trust managers from an earlier call.
			trustManagers = null;
			// An empty password picks the default provider; otherwise password is passed as the
			// provider name to getInstance.
			TrustManagerFactory tmf = (password.length() == 0) ? TrustManagerFactory.getInstance (realm) : TrustManagerFactory.getInstance (realm, password);
			// A null KeyStore makes the factory use the platform's default trust store.
			tmf.init ((KeyStore) null);
			tmList = tmf.getTrustManagers ();
			// The cast assumes every returned manager is an X509TrustManager; a ClassCastException
			// would be wrapped like any other failure below.
			trustManagers = new X509TrustManager[tmList.length];
			for (int i = 0; i < tmList.length; i++)
			{
				trustManagers[i] = new ValidatingTrustManager ((X509TrustManager) tmList[i]);
			}

		}
		catch (Exception e)
		{
			// Every failure leaves through one CryptoException carrying the message derived from
			// the cause.
			throw new CryptoException (e, CryptoException.messageOf (e));
		}
	}

	/**
	 * Installs a client key manager when a certificate store is set, else none
	 */
	@Override
	public void disconnect()
	{
		// listener is tested only here; the installed manager still rereads listener, which may be
		// null, on each callback.
		keyManagers = listener != null ? new X509KeyManager[] { new AliasKeyManager () } : null;
	}

	/**
	 * Picks aliases, chain and key from listener's certificate, ignoring the alias the TLS layer
	 * passes back.
	 */
	public class AliasKeyManager implements X509KeyManager
	{
		/**
		 * @param keyTypes SSL certificate algorithms supported
		 * @param trustedIssuers list of certificate authorities recognized by peer
		 * @param socket unused
		 * @return alias of the current certificate, or null if no key type matches
		 */
		@Override
		public String chooseClientAlias(String[] keyTypes, Principal[] trustedIssuers, Socket socket)
		{
			String certAlgorithm;
			// Held so listener and its processor are read as one consistent state.
			synchronized (lock)
			{
				if (listener != null)
				{
					certAlgorithm = listener.getDetails ();
					// Matches by suffix: details such as "SHA256withRSA" match key type "RSA". A
					// match returns the processor's alias, or "" when there is no processor.
					for (int i = 0; i < keyTypes.length; i++)
						if (certAlgorithm.endsWith (keyTypes[i]))
							return listener.certProcessor != null ? listener.certProcessor.getAlias (listener.certificate.ALIAS_PREFIX) : "";
				}
			}

			return null;
		}

		/**
		 * @param keyType SSL certificate algorithm supported
		 * @param trustedIssuers list of certificate authorities recognized by peer
		 * @param socket unused
		 * @return alias of the current certificate, or null if the key type does not match
		 */
		@Override
		public String chooseServerAlias(String keyType, Principal[] trustedIssuers, Socket socket)
		{
			synchronized (lock)
			{
				// Same rule as the client side for one key type, using listener's key algorithm
				// instead of its details.
				return listener != null && listener.getKeyAlgorithm ().endsWith (keyType) ? listener.certProcessor != null ? listener.certProcessor.getAlias (listener.certificate.ALIAS_PREFIX) : "" : null;
			}
		}

		/**
		 * Retrieve the certificate chain of the current certificate
		 * @param alias unused
		 * @return null on error, else array of X509 certificates
		 */
		@Override
		public X509Certificate[] getCertificateChain(String alias)
		{
			try
			{
				// No listener or no processor gives an empty array rather than null; null comes
				// only from a caught exception.
				final Certificate[] certList = listener != null ? listener.certProcessor != null ? listener.certProcessor.getCertificateChain (listener.certificate.ALIAS_PREFIX) : null : null;
				final X509Certificate[] x509CertList = new X509Certificate[certList != null ? certList.length : 0];
				for (int i = 0; i < x509CertList.length; i++)
					x509CertList[i] = (X509Certificate) certList[i];
				return x509CertList;
			}
			catch (Exception e)
			{
				String cause = CryptoException.messageOf (e);
				// X509KeyManager methods cannot throw checked exceptions, so the failure is
				// recorded on the session and null is returned.
				setErrorCause (new CryptoException (e, CryptoException.codeOf (e), cause));
			}
			return null;
		}

		/**
		 * @return null
		 */
		@Override
		public String[] getClientAliases(String keyType, Principal[] issuers)
		{
			// Alias lists are not offered; only the choose methods name an alias.
			return null;
		}

		/**
		 * @return null
		 */
		@Override
		public String[] getServerAliases(String keyType, Principal[] issuers)
		{
			return null;
		}

		@Override
		public PrivateKey getPrivateKey(String alias)
		{
			try
			{
				// The key always comes from listener, whatever alias is asked for.
				return listener != null ? listener.getPrivateKey () : null;
			}
			catch (Exception e)
			{
				setErrorCause (new CryptoException (e, CryptoException.messageOf (e)));
			}
			return null;
		}
	}

	/**
	 * Wraps one platform trust manager and applies the session's own acceptance rules on top of
	 * its verdict.
	 */
	public class ValidatingTrustManager implements X509TrustManager
	{

		public X509TrustManager delegate;

		public ValidatingTrustManager(X509TrustManager tm)
		{
			delegate = tm;
		}

		public final void checkTrusted(X509Certificate[] xcerts, String authType, boolean chkServer) throws CertificateException
		{
			X509Certificate theLead = null;
			String serverCrts = "", subject = "", issuer = "", failCause = "";
			CertificateException ce = null;
			try
			{
				if (chkServer)
					delegate.checkServerTrusted (xcerts, authType);
				else
					delegate.checkClientTrusted (xcerts, authType);
				// Cause text when the wrapped manager accepts the chain.
				failCause = ErrorMessages.decodeXorString ("", 508, 36, 97);
			}
			catch (CertificateException e)
			{
				ce = e;
				// The rejection keeps the wrapped manager's message inside the reported cause.
				failCause = ErrorMessages.decodeXorString ("", 544, 50, 45) + ce.getMessage () + "";
			}

			if (xcerts != null && xcerts.length > 0)    // fingerprint and names of the leading certificate
			{
				theLead = xcerts[0];
				serverCrts = getFingerprint (theLead);
				subject = theLead.getSubjectDN ().toString ();
				issuer = theLead.getIssuerDN ().toString ();

				// For server checks, a rejected lead certificate equal to input is accepted
				// anyway.
				if (chkServer && ce != null && theLead.equals (input))
				{
					failCause = ErrorMessages.decodeXorString ("", 594, 34, 60);
					ce = null;
				}
				// With connected set, the chain's fingerprints decide alone: a result of 0 trusts,
				// anything else rejects even if the wrapped manager accepted.
				if (connected)    // verify the fingerprints of the whole chain
				{
					final Vector<String> incomingFP = new Vector<> ();
					for (int i = 0; i < xcerts.length; i++)
						incomingFP.add (getFingerprint (xcerts[i]));
					String useDummy[] = new String[1], subDummy[] = new String[1];
					final CertStore fromThePeer = new CertStore (7, serverCrts, "", "");

					if (Loader.checkFingerprints (fromThePeer, incomingFP, "", "", 0, "", "", useDummy, subDummy, true) == 0)
					{
						failCause = ErrorMessages.decodeXorString ("", 628, 13, 38);
						ce = null;
					}
					else
					{
						failCause = ErrorMessages.decodeXorString ("", 641, 17, 10);
						ce = new CertificateException (failCause);
					}
				}
				// A last chance for server chains still rejected, checked against cipherName.
				if (chkServer && ce != null && !Constants.isEmpty (cipherName))     // still untrusted?
				{
					final Vector<String> incomingFP = new Vector<> ();
					for (int i = 0; i < xcerts.length; i++)
						incomingFP.add (getFingerprint (xcerts[i]));
					String useDummy[] = new String[1], subDummy[] = new String[1];
					final CertStore fromThePeer = new CertStore (7, serverCrts, "", "");

					if (Loader.checkFingerprints (fromThePeer, incomingFP, cipherName, "", 0, "", "", useDummy, subDummy, false) == 0)
					{
						failCause = ErrorMessages.decodeXorString ("", 658, 62, 44);
						ce = null;
					}
					else
						failCause = ErrorMessages.decodeXorString ("", 720, 75, 54);
				}

				// The flag tested is autoFlush while the handler is active and paused otherwise;
				// when it holds, the report lists the whole chain, lead first, separated by CRLF.
				if (listener2 instanceof ConnectionHandler && (((ConnectionHandler) listener2).isActive () ? ((ConnectionHandler) listener2).autoFlush : ((ConnectionHandler) listener2).paused))
					for (int i = 1; i < xcerts.length; i++)    // append the fingerprints of the rest of the chain
						serverCrts = serverCrts + "\r\n" + getFingerprint (xcerts[i]);
			}

			boolean grant = ce == null;
			// Passed as an array so the event handler can overturn the verdict.
			boolean accept[] = new boolean[] { grant };
			if (chkServer)
			{
				byte[] fingerprints = Constants.toBytes (serverCrts);
				// Only server checks remember the reported fingerprints in serverCerts.
				serverCerts = new CertStore (fingerprints);
				owner.fireSSLServerAuthentication (fingerprints, subject, issuer, failCause, accept);
			}
			else
				owner.fireSSLServerAuthentication (Constants.toBytes (serverCrts), subject, issuer, failCause, accept);
			if (!accept[0])
				throw ce == null ? new CertificateException (ErrorMessages.decodeXorString ("", 795, 30, 103)) : ce;
		}

		@Override
		public void checkClientTrusted(X509Certificate[] xcerts, String authType) throws CertificateException
		{
			// Client chains take the same path without the server-only overrides.
			checkTrusted (xcerts, authType, false);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] xcerts, String authType) throws CertificateException
		{
			checkTrusted (xcerts, authType, true);
		}

		@Override
		public X509Certificate[] getAcceptedIssuers()
		{
			// Issuers come unchanged from the wrapped manager.
			return delegate.getAcceptedIssuers ();
		}
	}

}
