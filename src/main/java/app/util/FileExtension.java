/*
 * Pairs each supported cache file type with the file suffix that toString returns.
 */
package app.util;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileExtension(final String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
