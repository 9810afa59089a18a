package app.resource;

import java.util.concurrent.atomic.AtomicBoolean;

import handles.ResourceHandle;

/**
 * Keeps one cached handle that only one caller may hold at a time; acquire marks it leased,
 * release clears the mark.
 */
public abstract class LeasedResource {

    public final ResourceProvider provider;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public volatile ResourceHandle instance;

    public abstract String createKey();

    public LeasedResource(ResourceProvider provider) {
        this.provider = provider;
    }

    // The cached handle goes to one caller at a time; while it is leased, callers get a fresh one.
    public final ResourceHandle acquire() {
        provider.checkAccess();

        // Only the caller that flips the flag from false to true gets the cached handle; a
        // concurrent caller falls through and gets an uncached one.
        if (inUse.compareAndSet(false, true)) {
            if (instance == null) {
                instance = provider.create(createKey());
            }
            return instance;
        }

        return provider.create(createKey());
    }

    /**
     * Handles other than the cached one are ignored here, so a fresh handle from the busy path
     * never clears the lease.
     */
    public final void release(ResourceHandle resource) {
        if (resource == instance) {
            inUse.set(false);
        }
    }
}
