package source;

/**
 * Marks the source of a found file (FileInfo.source) that brings its own caption: when entries are
 * merged, a file from such a source keeps its caption and caption data.
 */
public interface CustomSource {
}
