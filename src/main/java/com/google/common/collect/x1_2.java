package com.google.common.collect;

import java.util.Map;

/**
 * Guava's RegularImmutableMap as the files name it: a read-only map. {@link #f} makes one from
 * alternating keys and values, handing on to {@link ImmutableMap}.
 */
public final class x1_2 extends ForwardingMap<Object, Object> {
    private final ImmutableMap<Object, Object> delegate;

    public x1_2(ImmutableMap<Object, Object> delegate) {
        this.delegate = delegate;
    }

    /** The map of the first size key/value pairs of alternatingKeysAndValues (RegularImmutableMap.create). */
    public static x1_2 f(int size, Object[] alternatingKeysAndValues, Object unused) {
        ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            builder.put(alternatingKeysAndValues[2 * i], alternatingKeysAndValues[2 * i + 1]);
        }
        return new x1_2(builder.buildOrThrow());
    }

    @Override
    protected Map<Object, Object> delegate() {
        return delegate;
    }
}
