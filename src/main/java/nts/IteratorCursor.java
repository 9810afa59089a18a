package nts;

import java.util.Iterator;

// Walks the keys of a map copied beforehand.
public class IteratorCursor {

    private final Iterator inner;

    public IteratorCursor(Iterator inner) {
        this.inner = inner;
    }

    public boolean hasNext() {
        return inner.hasNext();
    }

    public Object next() {
        return inner.next();
    }
}
