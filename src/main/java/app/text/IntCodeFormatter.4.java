package app.text;

public class IntCodeFormatter {

    public static String formatInts2(int i, int i1, int i2) {
        return ChallengeUiUtils.decodeXorString("",
                i, i1, i2);
    }
}
