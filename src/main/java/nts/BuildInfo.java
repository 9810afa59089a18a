package nts;

// The component's build number.
public class BuildInfo {

    /**
     * A compile-time constant, so other classes get its value inlined.
     */
    public static final int number = 0;
}
