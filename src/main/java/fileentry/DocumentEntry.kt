package fileentry

import android.content.Context
import documentfile.DocumentFile
import storage.StorageUtils

/** A folder listing entry backed by a SAF document; its path is worked out from its URI. */
class DocumentEntry(val document: DocumentFile) : FileEntry {
    override fun getPath(context: Context): String = StorageUtils.getPath(context, document.uri) ?: ""

    override fun isDirectory(): Boolean = document.isDirectory

    override fun isAccessible(): Boolean = document.exists()
}
