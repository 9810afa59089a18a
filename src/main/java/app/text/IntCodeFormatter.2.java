package app.text;

public class IntCodeFormatter {

    // Delegates to the shared decoder with an empty leading string
    public static String formatTriple2(int first, int second, int third) {
        return ErrorMessages.decodeXorString("",
                first, second, third);
    }
}
