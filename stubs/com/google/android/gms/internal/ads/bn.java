package com.google.android.gms.internal.ads;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.x1_2;

/**
 * Stand-in for the Guava ImmutableMap.Builder copy inside the Google Mobile Ads SDK (not on the
 * app's class path), under the name the app's code uses: {@link #k} puts an entry, {@link #i}
 * builds the read-only map; it hands on to Guava's builder.
 */
public final class bn {
    private final ImmutableMap.Builder<Object, Object> builder;

    public bn(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public bn k(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public x1_2 i() {
        return new x1_2(builder.buildOrThrow());
    }
}
