/*
 * Adapts an iterator of IN_T into one of OUT_T. hasNext and remove go to the backing iterator, and
 * next converts one element per call through the subclass's convert.
 */
package app.text;

import java.util.Iterator;

// An iterator whose elements are converted from those of a backing iterator.
public abstract class ConvertingIterator<OUT_T, IN_T> implements Iterator<OUT_T> {

    private final Iterator<IN_T> backing;
    private final boolean readOnly;

    public ConvertingIterator(Iterator<IN_T> backing, boolean readOnly) {
        this.backing = backing;
        this.readOnly = readOnly;
    }

    public abstract OUT_T convert(IN_T value);

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public OUT_T next() {
        return convert(backing.next());
    }

    @Override
    public void remove() {
        // A read-only iterator refuses removal before the backing iterator is touched.
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
        backing.remove();
    }
}
