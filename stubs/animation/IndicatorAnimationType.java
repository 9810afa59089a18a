// Stand-in for PageIndicatorView's animation type (not served); AppUtils' indicator helpers leave
// extra room for DROP.
package animation;

/**
 * Unlike PageIndicatorView's own enum, which also has types such as WORM and SLIDE, only these two
 * exist here.
 */
public enum IndicatorAnimationType {
    NONE,
    DROP
}
