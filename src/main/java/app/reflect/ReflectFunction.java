/*
 * Simple function descriptor that is also a one-argument Kotlin function.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface ReflectFunction extends SimpleFunction, Function1 {
}
