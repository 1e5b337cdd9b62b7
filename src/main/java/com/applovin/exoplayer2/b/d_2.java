/*
 * Immutable set of four audio attribute values: content type, flags, usage and allowed capture
 * policy. It offers value equality, restoration from a Bundle and lazy conversion to the platform
 * AudioAttributes. The nested builder supplies defaults for any value left unset. t(Bundle) starts
 * from those defaults and overwrites only the values whose base-36 index key is present, then
 * builds the instance. jD is the instance built with every default.
 */
package com.applovin.exoplayer2.b;

import android.media.AudioAttributes;
import android.os.Bundle;

import com.applovin.exoplayer2.l.ai_2;

public final class d_2 implements com.applovin.exoplayer2.g_2 {
    public static final d_2 jD = new d_2.a_2().dB();
    public static final com.applovin.exoplayer2.g_2.a_2<d_2> br = new creators.p_2(6);
    private AudioAttributes jI;
    public final int jE;
    public final int jF;
    public final int jG;
    public final int jH;

    public static d_2 a(Bundle bundle) {
        return t(bundle);
    }

    private static d_2 t(Bundle bundle) {
        d_2.a_2 builder = new d_2.a_2();
        // Keys "0" to "3" map to content type, flags, usage and capture policy. A missing key
        // keeps the builder default, so an empty bundle yields an instance equal to jD.
        if (bundle.containsKey(t(0))) {
            builder.ar(bundle.getInt(t(0)));
        }
        if (bundle.containsKey(t(1))) {
            builder.as(bundle.getInt(t(1)));
        }
        if (bundle.containsKey(t(2))) {
            builder.at(bundle.getInt(t(2)));
        }
        if (bundle.containsKey(t(3))) {
            builder.au(bundle.getInt(t(3)));
        }
        return builder.dB();
    }

    /**
     * Builds the platform attributes once and caches them.
     */
    public AudioAttributes dA() {
        // The first call builds the attributes from the final fields and later calls reuse them;
        // the fields never change, so the cached value always matches them.
        if (this.jI == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.jE).setFlags(this.jF).setUsage(this.jG);
            // Capture policy is applied only when ai_2.acV is at least 29. Otherwise jH still
            // takes part in equals and hashCode but is not set on the platform attributes.
            if (ai_2.acV >= 29) {
                compat.AudioAttributesApi29.setAllowedCapturePolicy(builder, this.jH);
            }
            this.jI = builder.build();
        }
        return this.jI;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || d_2.class != obj.getClass()) {
            return false;
        }
        d_2 other = (d_2) obj;
        return this.jE == other.jE && this.jF == other.jF && this.jG == other.jG && this.jH == other.jH;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash seeded with 527. For the defaults 0, 0, 1, 1 the steps are
        // 527*31=16337, then 16337*31=506447, +1 gives 506448, 506448*31=15699888, and +1 gives
        // 15699889.
        return ((((((this.jE + 527) * 31) + this.jF) * 31) + this.jG) * 31) + this.jH;
    }

    private d_2(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.jE = contentType;
        this.jF = flags;
        this.jG = usage;
        this.jH = allowedCapturePolicy;
    }

    /** Bundle keys are the field indices written in base 36. */
    private static String t(int index) {
        return Integer.toString(index, 36);
    }

    public static final class a_2 {
        /**
         * Defaults are content type 0, flags 0, usage 1 and capture policy 1, and jD uses all
         * four.
         */
        private int jE = 0;
        private int jF = 0;
        private int jG = 1;
        private int jH = 1;

        public d_2.a_2 ar(int contentType) {
            this.jE = contentType;
            return this;
        }

        public d_2.a_2 as(int flags) {
            this.jF = flags;
            return this;
        }

        public d_2.a_2 at(int usage) {
            this.jG = usage;
            return this;
        }

        public d_2.a_2 au(int allowedCapturePolicy) {
            this.jH = allowedCapturePolicy;
            return this;
        }

        public d_2 dB() {
            return new d_2(this.jE, this.jF, this.jG, this.jH);
        }
    }
}
