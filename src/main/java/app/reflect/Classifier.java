package app.reflect;

/**
 * A class or type parameter: kotlin.reflect.KClassifier under the name the files use.
 */
public interface Classifier extends kotlin.reflect.KClassifier {
}
