package nts;

import java.util.Iterator;

// The keys of a map copied beforehand, to walk.
public class IteratorCursor {

    public final Iterator inner;

    /**
     * Holds the given iterator itself, so advancing inner advances it for every holder.
     */
    public IteratorCursor(Iterator inner) {
        this.inner = inner;
    }
}
