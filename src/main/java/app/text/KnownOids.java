package app.text;

// Identifiers the string values know.
public class KnownOids {

    public static final String TEXT_OID = "";
}
