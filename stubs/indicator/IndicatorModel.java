// Stand-in for PageIndicatorView's indicator model (not served): the dot geometry and modes that
// AppUtils' indicator coordinate helpers read.
package indicator;

import animation.IndicatorAnimationType;

public class IndicatorModel {
    public int count;
    public int radius;
    public int stroke;
    public int padding;
    public int paddingLeft;
    public int paddingTop;
    public IndicatorOrientation orientation = IndicatorOrientation.HORIZONTAL;
    public IndicatorAnimationType animationType = IndicatorAnimationType.NONE;

    public IndicatorOrientation orientation() {
        return orientation;
    }

    public IndicatorAnimationType animationType() {
        return animationType;
    }
}
