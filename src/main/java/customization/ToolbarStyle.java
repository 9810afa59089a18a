package customization;

// Look of the challenge toolbar; empty values keep the default.
public class ToolbarStyle {

    public String title;
    public String cancelButtonText;
    public String backgroundColor;
    public String titleColor;
    public String titleFont;
    /**
     * The font size starts at -1, the unset mark.
     */
    public int titleFontSize = -1;
}
