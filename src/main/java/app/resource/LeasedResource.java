/*
 * Caches one compiled SQLite statement from a Room database and leases it to one caller at a time.
 * While it is leased, other callers get a fresh statement; release frees the lease only when it is
 * handed the cached statement.
 */
package app.resource;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class LeasedResource {

    public final RoomDatabase provider;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public volatile SupportSQLiteStatement instance;

    public abstract String createKey();

    public LeasedResource(RoomDatabase provider) {
        this.provider = provider;
    }

    // The cached handle goes to one caller at a time; while it is leased, callers get a fresh one.
    public final SupportSQLiteStatement acquire() {
        provider.assertNotMainThread();

        if (inUse.compareAndSet(false, true)) {
            if (instance == null) {
                instance = provider.compileStatement(createKey());
            }
            return instance;
        }

        // These extra statements are not cached, and passing one to release leaves inUse
        // unchanged.
        return provider.compileStatement(createKey());
    }

    public final void release(SupportSQLiteStatement resource) {
        if (resource == instance) {
            inUse.set(false);
        }
    }
}
