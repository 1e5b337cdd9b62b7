package fileentry

import android.content.Context

/** One entry of a folder listing, either a plain file or a SAF document. */
interface FileEntry {
    /** The entry's file system path. */
    fun getPath(context: Context): String

    fun isDirectory(): Boolean

    /** Whether the entry can be read. */
    fun isAccessible(): Boolean
}
