/*
 * Orders comparables by b.compareTo(a), so larger values come first: compare(1, 2) evaluates
 * 2.compareTo(1), which is positive, placing 2 before 1. reversed() returns the NATURAL singleton.
 */
package comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseOrderComparator implements Comparator<Comparable<Object>> {
  public static final ReverseOrderComparator REVERSE = new ReverseOrderComparator();

  @Override
  public int compare(Comparable<Object> a, Comparable<Object> b) {
    Intrinsics.checkNotNullParameter(a, "a");
    Intrinsics.checkNotNullParameter(b, "b");
    return b.compareTo(a);
  }

  @Override
  public Comparator<Comparable<Object>> reversed() {
    return NaturalOrderComparator.NATURAL;
  }
}
