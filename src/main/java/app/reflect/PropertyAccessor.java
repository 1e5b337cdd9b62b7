/*
 * Property flags usable as a one-argument function, plus a getGetter call.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyAccessor extends PropertyFlags, Function1 {
    void getGetter();
}
