package app.enums;

/**
 * UrlTarget's companion: looks a target up by its text (see FieldLookup).
 */
public final class UrlTargetCompanion {
    public UrlTargetCompanion(Object marker) {
    }

    public UrlTarget fromString(String text) {
        return FieldLookup.INSTANCE.fromString(text);
    }
}
