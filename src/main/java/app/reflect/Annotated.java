package app.reflect;

/**
 * An element that carries annotations: kotlin.reflect.KAnnotatedElement under the name the files
 * use.
 */
public interface Annotated extends kotlin.reflect.KAnnotatedElement {
}
