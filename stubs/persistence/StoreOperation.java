// Stand-in for a datatransport event-store operation run inside the store's critical section (library
// internal).
package persistence;

public interface StoreOperation {
    Object perform();
}
