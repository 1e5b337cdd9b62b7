package app.di;

/**
 * Marker type with no instances: a null cast to it picks one constructor overload of the
 * fragment injector builders.
 */
public final class WebSignInBuilderTag {
    private WebSignInBuilderTag() {
    }
}
