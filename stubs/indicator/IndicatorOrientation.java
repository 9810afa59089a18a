// Stand-in for PageIndicatorView's orientation (not served), read by AppUtils' indicator helpers.
package indicator;

public enum IndicatorOrientation {
    HORIZONTAL,
    VERTICAL
}
