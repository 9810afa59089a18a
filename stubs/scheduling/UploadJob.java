// Stand-in for datatransport's upload job (library internal): its work runs under the guard.
package scheduling;

public final class UploadJob {
    public final Guard guard;

    public UploadJob(Guard guard) {
        this.guard = guard;
    }

    public interface Guard {
        void execute();
    }
}
