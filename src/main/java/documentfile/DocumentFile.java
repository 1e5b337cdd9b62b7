package documentfile;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import documentprovider.DocumentFileImpl;

/**
 * A file or folder reached through the Storage Access Framework, named by its document URI.
 * DocumentFileImpl holds the two kinds: a single document (kind 0) and a document inside a
 * granted tree (kind 1).
 */
public abstract class DocumentFile {

    /**
     * The document that treeUri names: the tree's root for a bare tree URI, or the document
     * itself for a document URI inside a tree.
     */
    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        String documentId = DocumentsContract.getTreeDocumentId(treeUri);
        if (DocumentsContract.isDocumentUri(context, treeUri)) {
            documentId = DocumentsContract.getDocumentId(treeUri);
        }
        return new DocumentFileImpl(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId), 1);
    }

    public abstract Uri getUri();

    public abstract boolean exists();

    public abstract boolean isDirectory();

    /** The direct child whose display name is displayName, or null. */
    public abstract DocumentFile findFile(String displayName);

    /** The direct children, in the provider's order; empty when none can be read. */
    public abstract DocumentFile[] listFiles();
}
