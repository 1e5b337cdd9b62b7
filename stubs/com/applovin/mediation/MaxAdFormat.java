package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.MaxAdFormat} (the SDK is not served):
 * the ad view formats the app asks for.
 */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", 300, 250);

    private final String label;
    private final int width;
    private final int height;

    private MaxAdFormat(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public String getLabel() {
        return label;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "MaxAdFormat{" + label + "}";
    }
}
