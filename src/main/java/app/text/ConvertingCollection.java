/*
 * Adapts a backing collection of IN_T to Collection<OUT_T> through the two abstract converters.
 * Membership and removal convert the query to inner form and ask the backing collection. Iteration
 * converts each element on the fly, and size and isEmpty pass straight through. When readOnly is
 * set, add, clear, remove, removeAll and retainAll throw UnsupportedOperationException. addAll
 * throws regardless of readOnly.
 */
package app.text;

import nts.ErrorMessages;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/** Collection view whose elements are converted to and from a backing collection. */
public abstract class ConvertingCollection<OUT_T, IN_T> implements Collection<OUT_T> {
    public Collection backing;
    public boolean readOnly;

    public ConvertingCollection(Collection backing, boolean readOnly) {
        this.backing = backing;
        this.readOnly = readOnly;
    }

    @Override
    public boolean add(OUT_T obj) {
        if (readOnly) throw new UnsupportedOperationException(ErrorMessages.decodeXorString("", 0, 40, 104));
        // toInner maps null to null without calling convertToInner, so a null element is stored as
        // null.
        IN_T inner = toInner(obj);
        return backing.add(inner);
    }

    @Override
    public boolean addAll(Collection<? extends OUT_T> c) {
        throw new RuntimeException(ErrorMessages.decodeXorString("", 40, 30, 28));
    }

    @Override
    public void clear() {
        if (readOnly) throw new UnsupportedOperationException(ErrorMessages.decodeXorString("", 70, 40, 32));
        backing.clear();
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        // Returns true for an empty argument, since no element can fail the check.
        for (Object obj : c) {
            if (!contains(obj)) return false;
        }
        return true;
    }

    @Override
    public boolean remove(Object obj) {
        if (readOnly) throw new UnsupportedOperationException(ErrorMessages.decodeXorString("", 110, 40, 29));
        // Because of erasure the cast is not checked here, so an object of the wrong type first
        // fails inside convertToInner.
        @SuppressWarnings("unchecked")
        OUT_T out = (OUT_T) obj;
        IN_T inner = toInner(out);
        return backing.remove(inner);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        if (readOnly) throw new UnsupportedOperationException(ErrorMessages.decodeXorString("", 150, 40, 115));
        boolean modified = false;
        for (Object obj : c) {
            // Removes one backing match per element of c; duplicates in c each trigger another
            // remove.
            if (remove(obj)) modified = true;
        }
        return modified;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        if (readOnly) throw new UnsupportedOperationException(ErrorMessages.decodeXorString("", 190, 40, 68));
        boolean modified = false;
        Iterator<OUT_T> it = iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            // Compares converted outer values, and removal goes through the iterator, which is
            // also given the readOnly flag.
            if (!c.contains(obj)) {
                it.remove(); modified = true;
            }
        }
        return modified;
    }

    @Override
    public Object[] toArray() {
        // Exactly sized, so toArray(T[]) fills it without writing a null marker.
        Object[] result = new Object[size()];
        return toArray(result);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T[] toArray(T[] a) {
        Object[] array;
        // A too-short array is never filled; a new one of the same component type and length
        // size() is created instead.
        if (a.length < size()) {
            array = (Object[]) Array.newInstance(a.getClass().getComponentType(), size());
        } else {
            array = (Object[]) (Object[]) a;
        }
        Iterator<OUT_T> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            // Assumes the iterator yields exactly size() elements.
            array[i] = it.next();
            i++;
        }
        // Marks the end in a larger array, as the Collection contract requires: with a.length 5
        // and size 3, slots 0 to 2 get elements, slot 3 becomes null and slot 4 is left untouched.
        if (array.length > size()) {
            array[size()] = null;
        }
        return (T[]) array;
    }

    @Override
    public boolean contains(Object obj) {
        @SuppressWarnings("unchecked")
        OUT_T out = (OUT_T) obj;
        return backing.contains(toInner(out));
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator<OUT_T> iterator() {
        final Iterator<IN_T> backingIt = backing.iterator();
        return new ConvertingIterator<OUT_T, IN_T>(backingIt, readOnly) {
            @Override
            public OUT_T convert(IN_T value) {
                // Calls convertToOuter directly rather than toOuter, so null backing elements
                // reach the converter unchecked.
                return convertToOuter(value);
            }
        };
    }

    @Override
    public int size() {
        return backing.size();
    }

    public final OUT_T toOuter(IN_T inner) {
        // Null maps to null, so convertToOuter never sees null when called through this method.
        return inner == null ? null : convertToOuter(inner);
    }

    public final IN_T toInner(OUT_T outer) {
        return outer == null ? null : convertToInner(outer);
    }

    public abstract IN_T convertToInner(OUT_T outer);

    public abstract OUT_T convertToOuter(IN_T inner);
}
