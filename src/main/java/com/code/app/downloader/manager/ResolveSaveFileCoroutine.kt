/*
 * Picks the file and name to save under: if something already exists at the requested path, both
 * are replaced by the path z_2.o returns for it and that path's file name.
 */
package com.code.app.downloader.manager

import com.code.app.safhelper.SafManager
import io.reactivex.rxjava3.internal.operators.observable.z_2
import java.io.File

suspend fun resolveSaveFileCoroutine(
    sam: SafManager,
    saveFile: File,
    finalFileName: String
): Pair<File, String> {
    var file = saveFile
    var name = finalFileName
    val taken = sam.fileExists(file.absolutePath)
    if (taken) {
        val p2Path = z_2.o(file.absolutePath)
        file = File(p2Path)
        name = file.name
    }
    return file to name
}
