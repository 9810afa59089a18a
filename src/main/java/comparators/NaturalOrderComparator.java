/*
 * Orders comparables by their own compareTo and throws on a null argument. reversed() returns the
 * shared ReverseOrderComparator singleton, so the two singletons reverse each other.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator<Comparable<Object>> {
  public static final NaturalOrderComparator NATURAL = new NaturalOrderComparator();

  @Override
  public int compare(Comparable<Object> a, Comparable<Object> b) {
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    return a.compareTo(b);
  }

  @Override
  public Comparator<Comparable<Object>> reversed() {
    return ReverseOrderComparator.REVERSE;
  }
}
