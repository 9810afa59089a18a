package app.text;

public class IntCodeFormatter {

    public static String formatTriple(int first, int second, int thirdValue) {
        return ChallengeUiUtils.decodeXorString("",
                first, second, thirdValue);
    }
}
