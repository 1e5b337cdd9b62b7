/*
 * Reflective callable: call positionally or with a named map, and inspect parameters, return type,
 * type parameters, visibility and modifiers.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface Callable2 extends Annotated {
    Object call(Object... args);
    Object callBy(Map args);
    List getParameters();
    ReflectType getReturnType();
    List getTypeParameters();
    kotlin.reflect.KVisibility getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
    boolean isSuspend();
}
