/*
 * Holds a width and height pair that can be written as "WxH" text with an optional suffix and read
 * back from such text through Companion.parse. Equality and hash use both numbers.
 */
package com.code.app.downloader.model;

import app.download.helpers.ReportFormatter;

import java.io.Serializable;
import java.util.List;

import kotlin.text.q_2;

import ya.d_2;

public final class Dimensions implements Serializable {
    public static final Companion Companion = new Companion();
    private int width;
    private int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final String format(String suffix) {
        boolean empty = suffix == null || suffix.length() == 0;
        // For width 1920, height 1080 and suffix "p" this gives "1920x1080p"; a null or empty
        // suffix gives "1920x1080".
        return this.width + "x" + this.height + (empty ? "" : suffix);
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public final String toString() {
        return ReportFormatter.concat("Dimensions(width=", this.width, ", height=", this.height, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dimensions)) {
            return false;
        }

        Dimensions dimensions = (Dimensions) obj;
        return this.width == dimensions.width && this.height == dimensions.height;
    }

    @Override
    public final int hashCode() {
        // For 2x3 this is 2*31+3 = 65, while 3x2 gives 95, so swapped dimensions hash differently.
        return (this.width * 31) + this.height;
    }

    public static final class Companion {
        /**
         * When at least two pieces come back, the first two become width and height; fewer pieces,
         * or a piece Integer.parseInt rejects such as "abc", give Dimensions(0, 0) instead of an
         * exception.
         */
        public static Dimensions parse(String dimen) {
            d_2.n(dimen, "dimen");

            List<String> values = q_2.i0(dimen, new String[]{"x"}, false, 6);
            if (values.size() >= 2) {
                try {
                    return new Dimensions(Integer.parseInt(values.get(0)), Integer.parseInt(values.get(1)));
                }
                catch (Throwable ignored) {}
            }
            return new Dimensions(0, 0);
        }
    }
}
