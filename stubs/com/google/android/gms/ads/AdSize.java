package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.AdSize} (play-services-ads is not served).
 * Members under the names the app's code uses: l is the fixed 320x50 size used when no adaptive
 * size can be worked out, d marks an anchored adaptive size.
 */
public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize l = new AdSize(320, 50);

    public final int width;
    public final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
