/*
 * Checks small helper types through what they do: comparator ordering and reversal, a generator
 * sequence that starts lazily, byte range and hex helpers, and an outcome model's hash. Each test
 * builds its own inputs, so no test depends on another's state.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import comparators.NaturalOrderComparator;
import comparators.ReverseOrderComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import okio.ByteString;

import onesignal.models.OutcomeInfluence;

import org.junit.Test;

import sequence.GeneratorSequence;

/** The rules of the library helpers merged into the app: comparators, generator sequence, bytes. */
public class LibraryPiecesTest {

  @Test
  public void comparatorsOrderBothWaysAndReverseIntoEachOther() {
    // The raw casts let plain strings fill a Comparable<Object> list, so the comparator constants
    // can sort it.
    List<Comparable<Object>> items = new ArrayList<>();
    for (String s : new String[] {"b", "c", "a"}) {
      items.add((Comparable) s);
    }
    items.sort(NaturalOrderComparator.NATURAL);
    assertEquals(Arrays.asList("a", "b", "c"), items);
    items.sort(NaturalOrderComparator.NATURAL.reversed());
    assertEquals(Arrays.asList("c", "b", "a"), items);
    // assertSame checks identity: reversing REVERSE must give back the NATURAL instance itself,
    // not an equal new comparator.
    assertSame(NaturalOrderComparator.NATURAL, ReverseOrderComparator.REVERSE.reversed());
  }

  @Test
  public void generatorSequenceStartsLazilyAndEndsAtNull() {
    // A one-element array lets the lambda count how often the initial supplier runs.
    int[] initialCalls = {0};
    GeneratorSequence<Integer> doubling = new GeneratorSequence<>(() -> {
      initialCalls[0]++;
      return 1;
    }, x -> x < 8 ? x * 2 : null);
    Iterator<Integer> it = doubling.iterator();
    // Creating the iterator must not call the supplier yet.
    assertEquals(0, initialCalls[0]);
    List<Integer> seen = new ArrayList<>();
    seen.add(it.next());
    while (it.hasNext()) {
      seen.add(it.next());
    }
    // Each step doubles the value until it reaches 8, where x < 8 fails and null ends the
    // sequence: 1, 2, 4, 8.
    assertEquals(Arrays.asList(1, 2, 4, 8), seen);
    assertEquals(1, initialCalls[0]);
    // An exhausted iterator throws instead of returning null.
    assertThrows(NoSuchElementException.class, it::next);
  }

  @Test
  public void byteHelpersCheckRangesAndFormat() {
    // Offset 4 plus count 6 ends exactly at size 10 and passes, while count 7 runs one past the
    // end.
    ByteArrays.checkOffsetAndCount(10, 4, 6);
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> ByteArrays.checkOffsetAndCount(10, 4, 7));
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> ByteArrays.checkOffsetAndCount(10, -1, 1));
    // Each byte becomes two lowercase hex digits, and a small value keeps its leading zero.
    assertEquals("ab", ByteArrays.toHexString((byte) 0xAB));
    assertEquals("0f", ByteArrays.toHexString((byte) 0x0F));
    byte[] a = {1, 2, 3, 4};
    byte[] b = {9, 2, 3, 9};
    // Positions 1 and 2 hold 2 and 3 in both arrays, but the first bytes differ (1 against 9).
    assertTrue(ByteArrays.rangeEquals(a, 1, b, 1, 2));
    assertFalse(ByteArrays.rangeEquals(a, 0, b, 0, 2));
    ByteString bytes = ByteString.of(a);
    // This value resolves to the byte string's size, 4, while an ordinary value such as 2 passes
    // through unchanged.
    assertEquals(4, ByteArrays.resolveDefaultParameter(bytes, -1234567890));
    assertEquals(2, ByteArrays.resolveDefaultParameter(bytes, 2));
  }

  @Test
  public void outcomeInfluenceWithNullFieldsHashesLikeItEquals() {
    // Three null fields check that hashCode handles nulls and that a copy hashes the same as the
    // original.
    OutcomeInfluence influence = new OutcomeInfluence("1", null, null, null);
    assertEquals(influence.hashCode(), new OutcomeInfluence(influence).hashCode());
  }
}
