/*
 * Passes preparation, commands and version reads to the AccountRecord it wraps, and keeps a module
 * registry and a session in runtime. State.begin must run before runtime.session is used, because
 * the session starts null.
 */
package nts;

import java.util.ArrayList;
import java.util.List;

import app.text.CryptoException;
import app.text.EngineException;

// The 3-D Secure engine over the component: prepares it once, runs commands, holds the module registry
// and the session's transaction identifier.
public class Engine {

    public static class Session {
        public String identifier;

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }

    public static class State {
        public final List<ModuleEntry> registry = new ArrayList<>();
        public Session session;

        public void begin() {
            session = new Session();
        }
    }

    public final AccountRecord record;
    public boolean prepared;
    public final State runtime = new State();

    public Engine(AccountRecord record) {
        this.record = record;
    }

    public void prepare() {
        try {
            // A CryptoException from init leaves as an unchecked EngineException, so callers of
            // prepare need not declare it.
            record.init();
        } catch (CryptoException e) {
            throw new EngineException(e);
        }
    }

    public String run(String command) {
        return record.sendCommand(command);
    }

    public String getVersion() {
        return record.getVersion();
    }
}
