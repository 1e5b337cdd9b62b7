/*
 * Answers existence, type and child queries for a document URI by querying its content provider
 * through the ContentResolver, and builds child objects from the document ids the provider
 * returns. Each query opens its own cursor and closes it in a finally block, and a failing query
 * turns into false, null or an empty array instead of throwing. Children are always created as
 * tree documents (kind 1) under this document's tree URI, so they can be searched and listed in
 * turn.
 */
package documentprovider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.bumptech.glide.d_2;

import documentfile.DocumentFile;

/**
 * A document reached through the Storage Access Framework. kind 0 is a single document, which has
 * no children; kind 1 is a document inside a granted tree, whose children can be listed.
 */
public final class DocumentFileImpl extends DocumentFile {
    public final Context context;
    /** Replaced when the document is renamed, since a rename can give it a new URI. */
    public Uri uri;
    public final int kind;

    public DocumentFileImpl(Context context, Uri uri, int kind) {
        this.context = context;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean exists() {
        Cursor cursor = null;
        try {
            // Only the document id column is asked for; a row count above zero means the provider
            // still knows the document, and any exception from the query reads as not existing.
            cursor = context.getContentResolver().query(uri,
                    new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean isDirectory() {
        // The constant is the receiver of equals, so a null MIME type from the lookup gives false
        // instead of throwing.
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(
                d_2.F(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE));
    }

    @Override
    public DocumentFile findFile(String displayName) {
        if (kind == 0) {
            // a single document cannot hold children
            throw new UnsupportedOperationException();
        }
        ContentResolver resolver = context.getContentResolver();
        // The children URI is built from this document's own id within its tree, so it lists this
        // document's children and not those of the tree root.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        Cursor cursor = null;
        try {
            cursor = resolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                // Columns are read by projection index: 1 is the display name, 0 the document id.
                // The first match in the provider's order wins, so a later duplicate name is never
                // returned; a null displayName throws inside the try and ends as null.
                if (displayName.equals(cursor.getString(1))) {
                    return new DocumentFileImpl(context,
                            DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)), 1);
                }
            }
        } catch (Exception e) {
            // an unreadable folder lists no children
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public DocumentFile[] listFiles() {
        if (kind == 0) {
            // a single document cannot hold children
            throw new UnsupportedOperationException();
        }
        ContentResolver resolver = context.getContentResolver();
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        java.util.ArrayList<DocumentFile> children = new java.util.ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID},
                    null, null, null);
            // If reading fails part way through, the catch falls through to the toArray, so the
            // children read so far are still returned.
            while (cursor != null && cursor.moveToNext()) {
                children.add(new DocumentFileImpl(context,
                        DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)), 1));
            }
        } catch (Exception e) {
            // an unreadable folder lists no children
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return children.toArray(new DocumentFile[0]);
    }
}
