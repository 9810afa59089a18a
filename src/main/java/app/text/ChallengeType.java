package app.text;

// The kinds of challenge screens.
public enum ChallengeType {
    /**
     * TEXT is what ChallengeTypeResolver holds until something assigns another kind.
     */
    TEXT, SINGLE_SELECT, MULTI_SELECT, OOB, HTML
}
