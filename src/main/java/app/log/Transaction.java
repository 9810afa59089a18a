package app.log;

import android.app.Activity;

/**
 * This interface represents a transaction that can run a challenge flow.
 */
public interface Transaction {

    /**
     * Retrieves the authentication request parameters.
     *
     * @return {@link AuthenticationRequestParameters}
     */
    AuthenticationRequestParameters getAuthenticationRequestParameters();

    /**
     * Initiates the Challenge sequence.
     *
     * @param activity                 The activity hosting the challenge.
     * @param intentParameters         The input values for running a challenge flow.
     * @param challengeStatusReceiver  The result receiver.
     * @param timeoutMinutes           The timeout value.
     */
    void doChallenge(final Activity activity,
                     final ChallengeParameters intentParameters,
                     final ChallengeStatusReceiver challengeStatusReceiver,
                     final int timeoutMinutes);

    /**
     * Closes the object.
     */
    void close();
}
