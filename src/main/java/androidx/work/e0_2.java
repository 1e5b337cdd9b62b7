package androidx.work;

/**
 * Options of a folder listing in the SAF file handler. With options given, OptionalFileFilter
 * lists only regular files; without them, every entry.
 */
public final class e0_2 {
}
