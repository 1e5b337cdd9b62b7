/*
 * Annotated type with no members beyond its supertype.
 */
package app.reflect;

public interface ReflectType extends Annotated {
}
