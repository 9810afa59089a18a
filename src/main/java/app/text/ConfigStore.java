package app.text;

import android.os.Build;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

// Base of the connection components: their owner (told of the server certificate), lock, pending error,
// TLS protocol settings and the platform version.
public class ConfigStore {

    // Opens the file a transfer writes into, at an offset.
    public static class FileOpener {
        public RandomAccessFile open(String name, long offset) throws IOException {
            // "rw" creates the file when absent.
            RandomAccessFile file = new RandomAccessFile(name, "rw");
            // Seeking past the end is allowed; the file only grows when something is written
            // there.
            file.seek(offset);
            return file;
        }
    }

    public static final String DEFAULT_HOST = "";
    public static final String rawVersion = Build.VERSION.RELEASE;
    /**
     * Keeps major.minor only: "8.1.0" gives 8.1, "11" gives 11.0, and "8.10" also gives 8.1.
     */
    public static final double versionNumber = parseVersion(rawVersion);
    public static final FileOpener activeProbe = new FileOpener();

    public final Object lock = new Object();
    public SessionListener owner;
    /**
     * Defaults to this object itself.
     */
    public ConfigStore handshakeListener = this;
    public CryptoException pendingError;
    public Object pendingResult;
    public String sslProtocol = "TLS";
    public String sslProvider = "";
    public String password = "";

    public ConfigStore(Object owner) {
        // owner stays null unless the given object is a SessionListener.
        if (owner instanceof SessionListener) {
            this.owner = (SessionListener) owner;
        }
    }

    private static double parseVersion(String version) {
        try {
            String[] parts = version.split("\\.");
            return Double.parseDouble(parts[0] + (parts.length > 1 ? "." + parts[1] : ""));
        } catch (RuntimeException e) {
            // Any text that does not parse gives 0.
            return 0;
        }
    }

    public void reportError(Exception e) {
        // A CryptoException is kept as it is; anything else is wrapped with its message and code
        // -1, from codeOf.
        pendingError = e instanceof CryptoException ? (CryptoException) e : new CryptoException(e, CryptoException.messageOf(e));
    }

    public void setErrorCause(CryptoException e) {
        // Passing null clears the pending error.
        pendingError = e;
    }

    public void onError(Exception e) {
        reportError(e);
    }

    // Waits a little for the work of another thread; the caller holds lock.
    public void waitRemaining() {
        nts.ErrorMessages.waitMillis(lock, 100);
    }

    public void handshakeFinished(CryptoException error, Socket plain, SSLSocket secure) {
    }

    public void connect() {
    }

    public void disconnect() {
    }
}
