package nts;

import android.content.Context;

import java.util.List;

import app.log.EventCallback;
import app.log.LogTarget;
import app.log.ParameterStore;
import app.log.Preference;
import app.log.Transaction;
import customization.ChallengeConfig;

// The 3-D Secure SDK service: initialize, create transactions, report warnings and version, clean up.
public interface SdkService {

    /**
     * This must run first: SdkTransaction checks that the session is initialized before each
     * request or challenge.
     */
    void initialize(Context appContext, ParameterStore params, String appId, ChallengeConfig listener, LogTarget logTarget, EventCallback callback);

    Transaction createTransaction(String channel, String user);

    void cleanup(Context context);

    String getSDKVersion();

    List<Preference> getWarnings();
}
