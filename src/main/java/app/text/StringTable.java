package app.text;

import nts.ErrorMessages;

public class StringTable { 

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
