/*
 * Three URL targets, each carrying its own text.
 */
package app.enums;

public enum UrlTarget {
    IN_APP_WEBVIEW(""),
    BROWSER("browser"),
    REPLACE_CONTENT("replacement");

    public static final UrlTargetCompanion Companion = new UrlTargetCompanion(null);
    final String text;

    UrlTarget(String text) {
        this.text = text;
    }

    /**
     * Returns the text given to the constant rather than its name, so BROWSER prints as browser.
     */
    @Override
    public String toString() {
        return text;
    }
}
