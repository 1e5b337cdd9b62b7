/*
 * Zero-argument readable property exposing its getter, current value and delegate.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface ReflectProperty extends PropertyFlags, Function0 {
    PropertyGetter getGetter();
    Object get();
    Object getDelegate();
}
