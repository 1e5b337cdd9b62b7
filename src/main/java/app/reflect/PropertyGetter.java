/*
 * Function descriptor that can be called as a zero-argument Kotlin function.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface PropertyGetter extends FunctionBase, Function0 {
}
