package app.text;

// The kind of the challenge now in progress, as the ACS asked for it.
public class ChallengeTypeResolver {

    /**
     * One static value for the whole process, shared by every challenge screen.
     */
    public static ChallengeType current = ChallengeType.TEXT;

    public static ChallengeType getChallengeType() {
        return current;
    }
}
