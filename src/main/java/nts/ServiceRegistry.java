package nts;

// Holds the current service context.
public class ServiceRegistry {

    /**
     * This starts with a fresh context, so it stays non-null until it is reassigned.
     */
    public static ServiceContext current = new ServiceContext();
}
