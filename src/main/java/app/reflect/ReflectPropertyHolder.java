/*
 * Combines PropertyAccessor and PropertyFlags; declares no members of its own.
 */
package app.reflect;

public interface ReflectPropertyHolder extends PropertyAccessor, PropertyFlags {
}
