/*
 * Holds connection settings set one at a time, a string configuration driven through
 * processCommand, and the challenge texts and options filled in as the flow runs. Errors go to the
 * sink's fireLog with code 1. verifyResult guards the point where the challenge result is needed.
 */
package nts;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.text.CryptoException;
import app.text.EngineException;
import app.text.OptionEntry;
import app.text.PacketEventSink;

// The component's engine: its connection settings, its configuration ("name=value" sets, "name" reads)
// and the texts and options of the challenge the ACS sent.
public class TransferHandler {

    // One text of the challenge screen.
    public static class Text {
        /**
         * The builder is final, so callers change the text by appending or calling setLength(0),
         * not by replacing the builder.
         */
        public final StringBuilder value = new StringBuilder();
    }

    public final AccountRecord owner;
    public final PacketEventSink sink;
    public final Hashtable<String, String> config = new Hashtable<>();
    public boolean configuring;
    public boolean useLooper;
    public boolean started;
    public boolean whitelisted;
    public boolean useNativeFlow = true;
    public String host, user, password, path, account, localHost;
    public boolean secure, passive;
    public int timeout;
    public final List<OptionEntry> options = new ArrayList<>();
    public final Text headerField = new Text(), infoField = new Text(), warningField = new Text(),
            labelField = new Text(), oobMessage = new Text(), continueLabel = new Text(), submitLabel = new Text(),
            resendLabel = new Text(), whitelistLabel = new Text(), whyInfoLabelText = new Text(),
            whyInfoText = new Text(), expandableLabel = new Text(), expandableText = new Text(), resultText = new Text();

    public TransferHandler(AccountRecord owner, PacketEventSink sink) {
        this.owner = owner;
        this.sink = sink;
    }

    public boolean isLooperAware() {
        return true;
    }

    public void setUseLooper(boolean useLooper) {
        this.useLooper = useLooper;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setPassive(boolean passive) {
        this.passive = passive;
    }

    public void setLocalHost(String localHost) {
        this.localHost = localHost;
    }

    public void setWhitelisted(boolean whitelisted) {
        this.whitelisted = whitelisted;
    }

    /**
     * Flips the flag rather than setting it, so two calls restore the original state.
     */
    public void toggleStarted() {
        started = !started;
    }

    public void reportError(Exception e) {
        sink.fireLog(1, e.getMessage(), "");
    }

    public String processCommand(String command) {
        if (command == null) {
            return "";
        }
        // Only the first '=' splits the command: 'a=b=c' stores key 'a' with value 'b=c'.
        int eq = command.indexOf('=');
        // A command with no '=' is a read, and both an unknown name and null input return an empty
        // string, the same as a stored empty value.
        if (eq < 0) {
            String value = config.get(command);
            return value == null ? "" : value;
        }
        config.put(command.substring(0, eq), command.substring(eq + 1));
        // Writes return an empty string, so callers cannot tell a write from a read of an unset
        // name by the result.
        return "";
    }

    // The challenge result must have come back from the ACS before the flow goes on.
    public void verifyResult() {
        // Any text at all counts as a result; only an empty builder throws, with 13003 in the
        // wrapped CryptoException.
        if (resultText.value.length() == 0) {
            throw new EngineException(new CryptoException(null, 13003, ""));
        }
    }
}
