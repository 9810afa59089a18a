// Stand-in for datatransport's retries helper (library internal): the function a retried call runs.
package retries;

public final class Retries {
    public interface RetryFunction {
        Object apply(Object input);
    }
}
