package customization;

// Look of the challenge text input; negative or null values keep the default.
public class EditTextStyle {

    public String strokeColor;
    public String textColor;
    public String fontName;
    /**
     * -1 marks an unset width, radius or size.
     */
    public int strokeWidth = -1;
    public int cornerRadius = -1;
    public int textSize = -1;
}
