package app.util;

// Enums kept as ints (1..n): the list of values and the ordinal of one.
public final class EnumOrdinals {

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // Values start at 1, so count 3 gives {1, 2, 3}.
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        // Maps 1..n back to 0..n-1, and 0 gives -1.
        return value - 1;
    }
}
