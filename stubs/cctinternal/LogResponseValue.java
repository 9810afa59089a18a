// Stand-in for datatransport-cct's AutoValue_LogResponse (package-private in the library).
package cctinternal;

public final class LogResponseValue extends LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponseValue(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
