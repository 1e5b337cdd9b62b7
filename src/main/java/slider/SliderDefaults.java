package slider;

/** Defaults of the auto-advancing banner pager. */
public final class SliderDefaults {
    /** The page an auto-slider starts on and wraps back to after the last page. */
    public static final int DEFAULT_PAGE = 0;

    private SliderDefaults() {
    }
}
