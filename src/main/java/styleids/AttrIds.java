package styleids;

/**
 * Twelve attribute ids in a fixed order, so any code that indexes this array depends on the
 * positions listed here.
 */
public abstract class AttrIds {
    // Styleable attribute ids.
    public static final int[] ids = {
        16842948,
        16842987,
        16842993,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969298,
        2130969687,
        2130969768,
        2130969783
    };
}
