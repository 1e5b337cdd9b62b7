package function;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function written as a Java lambda: invoke(value) returns the result as an
 * Object (a Boolean when used as a filter).
 */
public interface Callback extends Function1<Object, Object> {
}
