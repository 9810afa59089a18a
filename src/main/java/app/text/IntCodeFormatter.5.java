package app.text;

public class IntCodeFormatter {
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
