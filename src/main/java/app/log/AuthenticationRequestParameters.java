package app.log;

/**
 * This interface specifies the methods to access the authentication request parameters.
 */
public interface AuthenticationRequestParameters {

    /**
     * Retrieves the authentication request.
     *
     * @return The authentication request.
     */
    String getAuthRequest();

    String getSDKTransactionID();
}
