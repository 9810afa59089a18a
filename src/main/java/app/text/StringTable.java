package app.text;

import nts.ErrorMessages;

public class StringTable { 

    // Named entries of the hidden string table: the identifiers of the raw key kinds 3 and 4. The table's
    // text is not part of this build, so they are empty.
    public static final String kind3Oid = "";
    public static final String kind4Oid = "";

    public static String lookupFirst(int index, int x, int y) {
        return ErrorMessages.decodeXorString("", index, x, y);
    }

    public static String lookupSecond(int index, int x, int y) {
        return ErrorMessages.decodeXorString("", index, x, y);
    }

    public static String lookupThird(int index, int x, int y) {
        return ErrorMessages.decodeXorString("", index, x, y);
    }

    public static String lookupFourth(int index, int x, int y) {
        return ErrorMessages.decodeXorString("", index, x, y);
    }


    public static String lookupFifth(int index, int x, int y) {
        return ErrorMessages.decodeXorString("", index, x, y);
    }

}
