/*
 * Callable that also reports whether it is const or lateinit.
 */
package app.reflect;

public interface PropertyFlags extends Callable2 {
    boolean isConst();
    boolean isLateinit();
}
