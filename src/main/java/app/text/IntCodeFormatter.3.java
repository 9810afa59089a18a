package app.text;

public class IntCodeFormatter {

    public static String formatInts(int i, int i1, int i2) {
        return ChallengeUiUtils.decodeXorString("",
                i, i1, i2);
    }
}
