/*
 * Annotated classifier; declares nothing beyond its two supertypes.
 */
package app.reflect;

public interface ReflectClass extends Classifier, Annotated {
}
