package customization;

// Look of one challenge button; negative or null values keep the default.
public class ButtonStyle {

    public String backgroundColor;
    public String textColor;
    public String fontName;
    /**
     * Sizes start at -1, so an untouched style changes nothing.
     */
    public int textSize = -1;
    public int cornerRadius = -1;
    public int height = -1;
    public int[] padding;
}
