package fileentry

import android.content.Context
import java.io.File

/** A folder listing entry backed by a plain file. */
class LocalFileEntry(val file: File) : FileEntry {
    override fun getPath(context: Context): String = file.absolutePath

    override fun isDirectory(): Boolean = file.isDirectory

    override fun isAccessible(): Boolean = file.canRead()
}
