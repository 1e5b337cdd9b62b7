package com.google.android.gms.internal.cast;

/**
 * Stand-in for a Cast SDK internal (play-services-cast-framework, not served by any registry
 * here): an optional value, as CastOptions holds its media options.
 */
public final class zzeq<T> {
    public final T value;

    private zzeq(T value) {
        this.value = value;
    }

    /** The value wrapped. */
    public static <T> zzeq<T> zzb(T value) {
        return new zzeq<>(value);
    }
}
