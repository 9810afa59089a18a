package app.log;

import nts.ErrorMessages;

import java.util.Iterator;
import java.util.Map;

import app.error.SdkException;

/**
 * A dictionary of name-value parameters to some operation.
 */
public final class ParameterStore {

    /**
     * The individual entries.
     */
    public final java.util.TreeSet<Entry> entries;

    /**
     * Constructs an empty parameter store.
     */
    public ParameterStore() {
        entries = new java.util.TreeSet<>();

    }

    /**
     * Put a name-value pair into the store.
     *
     * @param group The name of the parameter set.
     * @param name  The name of the parameter.
     * @param value The value of the parameter.
     */
    public final void put(final String group, final String name, final String value) {
        final Entry entry = new Entry(group, name, value);
        if (null != name) {
            entries.remove(entry);
            entries.add(entry);
        } else {
            throw new SdkException(ErrorMessages.decodeXorString("",
                    0, 20, 99));
        }
    }

    /**
     * Retrieves all parameters associated with the specified parameter set.
     *
     * @param group The name of the parameter set.
     * @return A map of the values, indexed by name.
     */
    public final Map<String, String> getValuesMap(final String group) {
        final Map<String, String> result = new java.util.HashMap<>();
        final Iterator<Entry> entries = this.entries.iterator();
        while (entries.hasNext()) {
            final Entry entry = entries.next();
            final boolean test;
            final boolean wantNulls = (null == group) && (null == entry.group);
            final boolean wantNonNulls = (null != group) && group.equals(entry.group);
            test = wantNulls || wantNonNulls;
            if (test) {
                result.put(entry.name, entry.value);
            }
        }

        return result;
    }

    /**
     * Retrieves all parameters associated with a parameter set.
     *
     * @param group The name of the parameter set.
     * @return The parameter names.
     */
    public final java.util.List<String> getValueList(final String group) {
        final java.util.List<String> result = new java.util.ArrayList<>();
        final Iterator<Entry> entries = this.entries.iterator();
        while (entries.hasNext()) {
            final Entry entry = entries.next();
            final boolean test;
            final boolean wantNulls = (null == group) && (null == entry.group);
            final boolean wantNonNulls = (null != group) && group.equals(entry.group);
            test = wantNulls || wantNonNulls;
            if (test) {
                result.add(entry.name);
            }
        }

        return result;
    }

    /**
     * Retrieves a specific parameter value. Accepts empty strings and nulls as parameter values.
     *
     * @param name The name of the parameter.
     * @return The parameter value: Empty string if not found.
     */
    public final synchronized String getValue(final String name) {
        Entry entry;
        Entry search;
        String result;

        result = "";
        entry = null;
        search = new Entry(null, name, "");

        if (null != name) {
            entry = entries.ceiling(search);
            result = ((null != entry) && (0 == entry.compareTo(search))) ? entry.value : "";

        } else {
            throw new SdkException(ErrorMessages.decodeXorString("",
                    20, 20, 47));
        }

        return result;
    }

    /**
     * Defines a set of parameters for a specific use.
     */
    public static final class ParameterSet {
        public static final String keyG = ErrorMessages.decodeXorString("",
                60, 6, 16);
        public static final String keyH = ErrorMessages.decodeXorString("",
                66, 5, 20);
        public static final String keyI = ErrorMessages.decodeXorString("",
                71, 16, 114);
        public static final String keyJ = ErrorMessages.decodeXorString("",
                87, 24, 26);
        public static final String keyK = ErrorMessages.decodeXorString("",
                111, 13, 100);
        public static final String keyL = ErrorMessages.decodeXorString("",
                124, 12, 57);
        public static final String keyM = ErrorMessages.decodeXorString("",
                136, 12, 43);
        public static final String keyN = ErrorMessages.decodeXorString("",
                148, 18, 102);
        public static final String keyO = ErrorMessages.decodeXorString("",
                166, 14, 96);
        /**
         * The names of the required parameters.
         */
        public java.util.List<String> requiredNames;

        /**
         * The names of the optional parameters.
         */
        public java.util.List<String> optionalNames;

        /**
         * The names of the ignored parameters.
         */
        public java.util.List<String> ignoredNames;

        /**
         * The triples describing the parameters.
         */
        public final java.util.List<Triple> triples;

        /**
         * Constructs a parameter set.
         *
         * @param triples The triples describing the parameters.
         */
        public ParameterSet(final java.util.List triples) {
            super();

            this.triples = triples;
        }

        /**
         * Adds a complete list of non-null strings to the specified store.
         *
         * @param store The store receiving the parameters.
         * @param group The group that will receive the parameter.
         * @param names The names of the parameters.
         */
        public static void addAll(final ParameterStore store,
                                  final String group,
                                  final java.util.List<String> names) {
            if (null != names) {
                final Iterator<String> iter = names.iterator();
                while (iter.hasNext()) {
                    final String key = iter.next();
                    if (null != key) {
                        store.put(group, key, null);
                    }
                }
            }

            return;
        }

        /**
         * The label of the parameter set.
         */
        public String label;

        /**
         * The names of further parameters.
         */
        public java.util.List<String> extraNames;

    }

    /**
     * Holds three string values.
     */
    public static final class Triple {

        /**
         * The first value.
         */
        public final String first;

        /**
         * The second value.
         */
        public final String second;

        /**
         * The third value.
         */
        public final String third;

        /**
         * Construct the instance.
         *
         * @param first  The value stored in {@link Triple#first}.
         * @param second The value stored in {@link Triple#second}.
         * @param third  The value stored in {@link Triple#third}.
         */
        public Triple(final String first, final String second, final String third) {
            super();

            this.first = first;
            this.second = second;
            this.third = third;
        }
    }

    /**
     * An internal structure of the name-value pairs.
     */
    public static final class Entry implements Comparable<Entry> {

        /**
         * The name of the particular parameter set to which the entry is placed.
         */
        public final String group;

        /**
         * The parameter name.
         */
        public final String name;

        /**
         * The parameter value.
         */
        public final String value;

        /**
         * Constructs a complete entry.
         *
         * @param group The name for the parameter set.
         * @param name  The parameter ID
         * @param value The parameter value.
         */
        public Entry(final String group, final String name, final String value) {
            super();

            this.group = group;
            this.name = name;
            this.value = value;

            return;
        }

        /**
         * Compares elements based on their group and name.
         *
         * @param another The entry with which this one is compared.
         * @return A negative value, zero or a positive value as this entry is before, the same as or after {@code another}.
         */
        @Override
        public final int compareTo(final Entry another) {
            int result;

            result = 0;

            if (null != group) {
                if (null != another.group) {
                    result = group.compareTo(another.group);
                } else {
                    result = 1;
                }

            } else {
                if (null != another.group) {
                    result = -1;
                }
            }

            if (0 == result) {
                result = name.compareToIgnoreCase(another.name);
            }

            return result;
        }
    }
}
