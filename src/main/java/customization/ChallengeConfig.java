package customization;

import java.util.Hashtable;
import java.util.Map;

// The look of the challenge screens: a theme for the texts, a style per button, the text input style and
// other styles by class (toolbar).
public class ChallengeConfig {

    public enum ViewId {
        INFO_HEADER, INFO_TEXT, INFO_LABEL, SELECTION_LIST, WHITELIST, WHY_INFO, WHY_INFO_TEXT, EXPANDABLE_INFO,
        EXPANDABLE_INFO_TEXT
    }

    public enum ButtonLabel {
        SUBMIT, CONTINUE, RESEND, CANCEL
    }

    public String backgroundColor;
    public int indicatorPosition;
    /**
     * Keyed by ButtonLabel for button styles and by other keys for other styles. Hashtable throws
     * on a null key or value.
     */
    public final Map<Object, Object> styles = new Hashtable<>();
    private final ChallengeTheme theme = new ChallengeTheme();
    private final EditTextStyle inputStyle = new EditTextStyle();

    public ChallengeTheme getTheme() {
        return theme;
    }

    public EditTextStyle getInputStyle() {
        return inputStyle;
    }

    /**
     * The first request creates and stores an empty style, so callers edit the returned object in
     * place. Later calls return that same object.
     */
    public ButtonStyle getButtonStyle(ButtonLabel label) {
        ButtonStyle style = (ButtonStyle) styles.get(label);
        if (style == null) {
            style = new ButtonStyle();
            styles.put(label, style);
        }
        return style;
    }
}
