// Stand-in for datatransport's SynchronizationGuard (library internal): the work run under its lock.
package synchronization;

/**
 * Unlike datatransport's SynchronizationGuard, this stub declares no method to run a section under
 * the lock.
 */
public interface Guard {
    interface CriticalSection {
        Object provide();
    }
}
