/*
 * Runs a single shared SDK session: initialize validates its arguments, builds ConfigSettings and
 * an AuthClient, reads warnings from SettingsHolder and sends a callback event for each recognised
 * warning name, then loads module entries through ModuleLoader and stores them on the client. The
 * other public methods call checkInitialized first; createTransaction and getSDKVersion work
 * through the client's engine, which ensureEngine creates on demand. cleanup releases the engine
 * and every module entry, clears the client's fields and resets the initialized flag, so
 * initialize can run again. All state sits in public fields of the session object.
 */
package nts;

import app.event.RuntimeErrorEvent;

import app.text.*;

import android.content.Context;
import android.os.Looper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.log.EventCallback;
import app.log.LogTarget;
import app.log.ParameterStore;
import app.log.Preference;
import app.log.Transaction;

import app.error.AlreadyInitializedException;
import app.error.NotInitializedException;
import app.error.SdkException;

import customization.ChallengeConfig;
import exceptions.SdkRuntimeException;

public class SdkSession implements SdkService {
    /**
     * Shared instance; the warning loop in initialize sends events through INSTANCE rather than
     * this, so both refer to the same session only when initialize runs on INSTANCE.
     */
    public static final SdkSession INSTANCE = new SdkSession();
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final String tag = ErrorMessages.decodeXorString("", 0, 7, 108);
    public static final String infoTag = ErrorMessages.decodeXorString("", 7, 10, 10);
    public static final String errorTag = ErrorMessages.decodeXorString("", 17, 8, 62);

    /**
     * Set true only as the last step of initialize, so an exception partway through leaves it
     * false and a later initialize is still allowed; cleanup sets it back to false.
     */
    public boolean initialized = false;

    public AuthClient core;
    public ConfigSettings settings;
    public ChallengeConfig eventListener;
    public ChallengeCallback errorReporter;
    public List<Preference> warnings;
    public EventCallback callback;
    public Context context;

    // Installs the crash handler only when the settings enable it.
    private void initExceptionHandler() {
        if (!settings.flagFour) {
            return;
        }

        // The handler installed before this one still gets every exception after it is logged.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // The report holds a decoded header, the exception's localized message and a
                // decoded separator, then one line per stack frame, rebuilding the string for each
                // frame.
                String report = new StringBuilder()
                        .append(ErrorMessages.decodeXorString("", 97, 26, 68))
                        .append(e.getLocalizedMessage()).append(ErrorMessages.decodeXorString("", 123, 14, 8)).toString();

                StackTraceElement[] elements = e.getStackTrace();
                for (int i = 0; i < elements.length; i ++) {
                    report = new StringBuilder(report).append(elements[i].toString()).append("\n").toString();
                }

                // logError drops the report when core is null, but the previous handler is still
                // called.
                logError(report);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }

                // Exits with status 2 only when the handler runs on the main looper's thread and
                // the previous handler has returned; on other threads the handler just returns.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    System.exit(2);
                }
            }
        });
    }

    /**
     * The type argument is never read, and the switch has only a default branch, so any event
     * value calls onEvent once; nothing happens when no callback was given.
     */
    public void notifyCallback(int type, int event) {
        if (callback == null) {
            return;
        }

        switch (event) {
        default:
            callback.onEvent();
            break;
        }
    }

    /**
     * Created on first use with a null argument and reused by every later call.
     */
    public ChallengeCallback getErrorReporter() {
        if (errorReporter == null) {
            errorReporter = new ChallengeCallback(null);
        }
        return errorReporter;
    }

    /**
     * The numeric error code becomes decimal text, for example a code of 42 becomes "42", and is
     * paired with the exception message.
     */
    public void reportRuntimeError(ChallengeException error) {
        RuntimeErrorEvent info = new RuntimeErrorEvent(
            new StringBuilder("").append(error.code).toString(),
            error.getMessage()
        );

        getErrorReporter().runtimeError(info);
    }

    /**
     * Before the first initialize core is null, so messages are silently dropped; cleanup does not
     * reset core, so logging still reaches the old client afterwards.
     */
    public void logInfo(String info) {
        if (core == null) {
            return;
        }
        core.log(1, info, infoTag);
    }

    public void logError(String error) {
        if (core == null) {
            return;
        }

        core.log(1, error, errorTag);
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new NotInitializedException(ErrorMessages.decodeXorString("", 137, 31, 64));
        }
    }

    /**
     * Returns a copy, so callers cannot change the session's list; after cleanup warnings is null,
     * so an empty list comes back.
     */
    @Override
    public List<Preference> getWarnings() {
        checkInitialized();

        if (warnings == null) {
            return new ArrayList<Preference>();
        }

        return new ArrayList<Preference>(warnings);
    }

    @Override
    public Transaction createTransaction(String channel, String user) {
        checkInitialized();
        AuthClient client = core;
        client.ensureEngine();
        try {
            Engine engine = client.engine;
            Objects.requireNonNull(engine);
            try {
                // The prepared flag is set only after prepare returns, so a failed prepare is
                // retried on the next transaction; begin runs on every call.
                if (!engine.prepared) {
                    engine.prepare();
                    engine.prepared = true;
                }
                engine.runtime.begin();
            } catch (EngineException e) {
                throw new ChallengeException(e);
            }
            List<ModuleEntry> entries = client.entries;
            // The runtime registry is replaced with the client's entries only when there is at
            // least one entry; otherwise it is left unchanged.
            if (entries != null && entries.size() > 0) {
                Engine current = client.engine;
                RegistryList registry = new RegistryList(current.runtime.registry, false);
                registry.clear();
                registry.addAll(client.entries);
            }
            Engine activeEngine = client.engine;
            String identifier = client.identifier;
            Objects.requireNonNull(activeEngine);
            try {
                activeEngine.runtime.session.setIdentifier(identifier);
            } catch (EngineException e) {
                throw new ChallengeException(e);
            }
        } catch (ChallengeException error) {
            throw new SdkRuntimeException(error);
        }
        return new SdkTransaction(channel, user);
    }

    @Override
    public void cleanup(Context context) {
        checkInitialized();
        // The bitmap cache is static and shared, so it is cleared here for every user of
        // ChallengeLauncher, not just for this session.
        ChallengeLauncher.bitmapCache.clear();
        eventListener = null;
        warnings = null;
        AuthClient client = core;
        Engine engine = client.engine;
        if (engine != null) {
            try {
                // Any exception from the engine's release command is swallowed so that shutdown
                // and entry cleanup still run.
                engine.run(ErrorMessages.decodeXorString("", 152, 19, 75));
            } catch (Exception e) {
                // Failures while releasing the engine are ignored.
            }
        }
        client.shutdown();
        List<ModuleEntry> entries = client.entries;
        if (entries != null) {
            int size = entries.size();
            // Each entry's primary and secondary objects are closed before the list is cleared and
            // set to null.
            for (int i = 0; i < size; i++) {
                ModuleState state = client.entries.get(i).state;
                state.primary.close();
                state.secondary.close();
            }
            client.entries.clear();
            client.entries = null;
        }
        client.logTarget = null;
        client.settings = null;
        client.identifier = null;
        client.context = null;
        // core itself is kept, with its fields cleared, until the next initialize replaces it.
        initialized = false;
        this.context = null;
    }

    @Override
    public void initialize(Context appContext, ParameterStore params, String appId, ChallengeConfig listener, LogTarget logTarget, EventCallback callback) {
        // All three checks run before any field is assigned, so a rejected call leaves the session
        // unchanged.
        if (initialized) {
            throw new AlreadyInitializedException();
        }
        if (params == null) {
            throw new SdkException(ErrorMessages.decodeXorString("", 25, 35, 35));
        }
        if (appContext == null) {
            throw new SdkException(ErrorMessages.decodeXorString("", 60, 37, 50));
        }
        this.context = appContext;
        this.callback = callback;
        settings = new ConfigSettings(params);
        eventListener = listener;

        core = new AuthClient(appContext, logTarget, settings);
        String firstLabel = SettingsHolder.LABEL_FIRST;
        SettingsHolder holder = new SettingsHolder(appContext.getApplicationContext(), settings);
        warnings = holder.warnings;
        if (warnings != null) {
            int warningCount = warnings.size();
            for (int warningIndex = 0; warningIndex < warningCount; warningIndex++) {
                String type = warnings.get(warningIndex).name;

                // Each warning name is compared with four labels; a name matching none of them
                // sends no event, and a repeated name sends its event again.
                if (SettingsHolder.LABEL_FIRST.equals(type)) {
                    INSTANCE.notifyCallback(3, 1);
                } else if (SettingsHolder.LABEL_SECOND.equals(type)) {
                    INSTANCE.notifyCallback(3, 2);
                } else if (SettingsHolder.LABEL_THIRD.equals(type)) {
                    INSTANCE.notifyCallback(3, 5);
                } else if (SettingsHolder.LABEL_FOURTH.equals(type)) {
                    INSTANCE.notifyCallback(2, 7);
                }
            }
        }

        AuthClient client = core;
        List<Preference> warningList = warnings;
        client.ensureEngine();
        ConfigSettings clientSettings = client.settings;
        ModuleLoader loader = new ModuleLoader(appContext, clientSettings, client.identifier, client.engine.getVersion());
        ArrayList<ModuleEntry> entries = new ArrayList<>();
        // Throwing here leaves core, settings and warnings assigned while initialized stays false.
        if (loader.source == null) {
            throw new SdkException(ErrorMessages.decodeXorString("", 0, 26, 39));
        }
        // When the loader has no names, it gets a lowercased copy of the settings' module names,
        // for example "Face" becomes "face", using the default locale.
        if (loader.names == null && clientSettings != null) {
            List<String> moduleNames = clientSettings.moduleNames;
            loader.names = new ArrayList<>();
            for (String name : moduleNames) {
                loader.names.add(name.toLowerCase());
            }
        }
        loader.load(entries);
        // After loading, one entry is appended for each warning, named after it and built with the
        // fixed arguments null, 2 and 3.
        if (warningList != null) {
            for (Preference warning : warningList) {
                entries.add(new ModuleEntry(warning.name, null, 2, 3));
            }
        }
        client.entries = entries;

        // Runs before initialized is set; each successful initialize wraps whatever default
        // handler is current, so after cleanup and a new initialize the handlers chain.
        initExceptionHandler();

        initialized = true;
    }

    @Override
    public String getSDKVersion() {
        // The version comes from the engine, which ensureEngine creates first if it does not exist
        // yet.
        checkInitialized();
        AuthClient client = core;
        client.ensureEngine();
        return client.engine.getVersion();
    }
}
