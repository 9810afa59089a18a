/*
 * Each per-view setting lives in a Hashtable keyed by ChallengeConfig.ViewId, so a view with no
 * entry reads null. The default fields sit beside the maps and are set directly. The header
 * getters read only the INFO_HEADER entries.
 */
package customization;

import java.util.Hashtable;
import java.util.Map;

// Text colours, fonts, sizes, paddings and backgrounds of the challenge texts, per view with defaults.
public class ChallengeTheme {

    /**
     * Hashtable refuses null keys and values, so an override is cleared with remove, not with
     * put(id, null).
     */
    public Map<ChallengeConfig.ViewId, String> textColorOverrides = new Hashtable<>();
    public Map<ChallengeConfig.ViewId, String> fontOverrides = new Hashtable<>();
    public Map<ChallengeConfig.ViewId, Integer> sizeOverrides = new Hashtable<>();
    public Map<ChallengeConfig.ViewId, int[]> paddingOverrides = new Hashtable<>();
    public Map<ChallengeConfig.ViewId, String> backgroundColors = new Hashtable<>();
    public String defaultTextColor;
    public String defaultInfoHeaderTextColor;
    public String defaultHeaderTextColor;
    public String defaultFont;
    public String defaultInfoHeaderFont;
    public String defaultHeaderFont;
    public int defaultSize = -1;
    public int defaultInfoHeaderSize = -1;
    public int headerTextAlignment = -1;

    public String getBackgroundColor(ChallengeConfig.ViewId id) {
        return backgroundColors.get(id);
    }

    /**
     * Returns null when INFO_HEADER has no colour override, and defaultHeaderTextColor is not
     * consulted here.
     */
    public String getHeaderTextColor() {
        return textColorOverrides.get(ChallengeConfig.ViewId.INFO_HEADER);
    }

    public String getHeaderFont() {
        return fontOverrides.get(ChallengeConfig.ViewId.INFO_HEADER);
    }

    public int[] getHeaderPadding() {
        return paddingOverrides.get(ChallengeConfig.ViewId.INFO_HEADER);
    }
}
