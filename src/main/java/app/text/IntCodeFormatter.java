package app.text;

import nts.ErrorMessages;

public class IntCodeFormatter {

    public static String formatTriple(int first, int second, int thirdValue) {
        return ErrorMessages.decodeXorString("",
                first, second, thirdValue);
    }

    // Delegates to the shared decoder with an empty leading string
    public static String formatTriple2(int first, int second, int third) {
        return ErrorMessages.decodeXorString("",
                first, second, third);
    }

    public static String formatInts(int offset, int length, int key) {
        return ErrorMessages.decodeXorString("",
                offset, length, key);
    }

    public static String formatInts2(int offset, int length, int key) {
        return ErrorMessages.decodeXorString("",
                offset, length, key);
    }

    /**
     * Builds a string from three integer codes via ErrorMessages.
     */
    public static String formatCodesAlt(int index, int mode, int extra) {
        return ErrorMessages.decodeXorString("",
                index, mode, extra);
    }

    /**
     * Builds a string from three integer codes via ErrorMessages.
     */
    public static String formatTripleAlt(int index, int mode, int extra) {
        return ErrorMessages.decodeXorString("",
                index, mode, extra);
    }
}
