/*
 * Property flags combined with a two-argument Kotlin function type.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface LocalProperty extends PropertyFlags, Function2 {
}
