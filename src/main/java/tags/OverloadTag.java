package tags;

/**
 * Marker type with no instances: a null cast to it picks one constructor overload of the
 * injector builders.
 */
public final class OverloadTag {
    private OverloadTag() {
    }
}
