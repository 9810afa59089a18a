// Stand-in for a datatransport event-store maintenance task (library internal), run in the store's
// critical section.
package persistence;

public interface MaintenanceTask {
    Object perform();
}
