package app.log;

/**
 * The input values for launching a challenge flow.
 */
public final class ChallengeParameters {

    public String acsTransactionId;

    public String threeDsServerTransactionId;
}
