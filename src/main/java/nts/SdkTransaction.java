/*
 * Implements a transaction over the shared SdkSession. Each entry point first checks that the
 * session is initialized, then hands authentication data and the challenge to session.core and to
 * the activity the session builds.
 */
package nts;

import android.app.Activity;

import app.log.AuthenticationRequestParameters;
import app.log.ChallengeParameters;
import app.log.ChallengeStatusReceiver;
import app.log.Transaction;
import app.text.ChallengeCallback;

// One transaction of the service: its authentication request and the challenge it runs.
public class SdkTransaction implements Transaction {

    public final String channel;
    public final String user;

    public SdkTransaction(String channel, String user) {
        this.channel = channel;
        this.user = user;
    }

    @Override
    public AuthenticationRequestParameters getAuthenticationRequestParameters() {
        final SdkSession session = SdkSession.INSTANCE;
        session.checkInitialized();
        // The returned object asks session.core on each call, so its values reflect the core at
        // read time, not at the time the parameters were made.
        return new AuthenticationRequestParameters() {
            @Override
            public String getAuthRequest() {
                return session.core.queryInfo(channel);
            }

            @Override
            public String getSDKTransactionID() {
                return session.core.getNodeInfo();
            }
        };
    }

    @Override
    public void doChallenge(Activity activity, ChallengeParameters intentParameters, ChallengeStatusReceiver challengeStatusReceiver, int timeoutMinutes) {
        SdkSession session = SdkSession.INSTANCE;
        session.checkInitialized();
        // This is set before the activity starts so that the challenge screen reports to this
        // receiver, and close clears it again.
        session.errorReporter = new ChallengeCallback(challengeStatusReceiver);
        // Minutes become seconds: 5 gives 300.
        session.core.timeout = timeoutMinutes * 60;
        activity.startActivity(ErrorMessages.createChallengeIntent(activity));
    }

    @Override
    public void close() {
        SdkSession.INSTANCE.errorReporter = null;
    }
}
