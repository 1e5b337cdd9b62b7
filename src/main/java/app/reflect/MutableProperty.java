/*
 * Readable property that also exposes its setter and set(value).
 */
package app.reflect;

public interface MutableProperty extends ReflectProperty, PropertyFlags {
    ReflectFunction getSetter();
    void set(Object value);
}
