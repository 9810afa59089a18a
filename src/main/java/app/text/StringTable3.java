package app.text;

// Named entries of the hidden string table: the identifiers of the raw key kinds 3 and 4. The table's
// text is not part of this build, so they are empty.
public class StringTable3 {

    public static final String kind3Oid = "";
    public static final String kind4Oid = "";
}
