/*
 * Holds the settings and log target and builds the AccountRecord and its Engine lazily.
 * ensureEngine creates the record from context and identifier, makes this object its handler and
 * wraps it in an Engine. shutdown drops both, so the next ensureEngine builds fresh ones.
 * queryInfo sends a command through the record and turns an EngineException into a
 * ChallengeException.
 */
package app.text;

import android.content.Context;
import android.util.Log;

import java.util.List;

import app.log.LogTarget;
import logging.LogWriter;
import nts.AccountRecord;
import nts.ConfigSettings;
import nts.ControlListener;
import nts.Engine;
import nts.LogEvent;
import nts.ModuleEntry;

// The 3-D Secure core client: owns the component and its engine, runs its commands and logs its events.
public class AuthClient implements ControlListener {

    public Context context;
    public LogTarget logTarget;
    public LogTarget logger;
    public ConfigSettings settings;
    public AccountRecord accountRecord;
    public Engine engine;
    public List<ModuleEntry> entries;
    public String identifier;
    public int timeout = 300;
    public boolean networkEnabled;
    public String mode;
    public String outboundAddress = "";
    public String inboundAddress = "";

    public AuthClient(Context context, LogTarget logTarget, ConfigSettings settings) {
        this.context = context;
        this.logTarget = logTarget;
        // logger starts as the same object as logTarget, and log decides its path by logger.
        this.logger = logTarget;
        this.settings = settings;
    }

    public void ensureEngine() {
        // identifier is read only here, so changing it affects the record only after shutdown.
        if (accountRecord == null) {
            accountRecord = new AccountRecord(context, identifier);
            accountRecord.handler = this;
            engine = new Engine(accountRecord);
        }
    }

    public void shutdown() {
        accountRecord = null;
        engine = null;
    }

    public void log(int level, String message, String tag) {
        if (logger instanceof LogWriter) {
            ((LogWriter) logger).log(tag, message);
        } else {
            // Levels below Log.VERBOSE (2) print as INFO, so level 0 becomes 4.
            Log.println(level < Log.VERBOSE ? Log.INFO : level, tag, message);
        }
    }

    public void logEvent(LogEvent event) {
        // The event's code, as text, becomes the log tag.
        log(Log.INFO, event.message, String.valueOf(event.code));
    }

    public String queryInfo(String command) {
        ensureEngine();
        try {
            return accountRecord.sendCommand(command);
        } catch (EngineException e) {
            // Callers see ChallengeException, not EngineException.
            throw new ChallengeException(e);
        }
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNetworkEnabled(boolean enabled) {
        this.networkEnabled = enabled;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getNodeInfo() {
        return identifier;
    }

    public String getOutboundAddress() {
        return outboundAddress;
    }

    public String getInboundAddress() {
        return inboundAddress;
    }
}
