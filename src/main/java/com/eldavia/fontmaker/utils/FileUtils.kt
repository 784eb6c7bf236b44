package com.eldavia.fontmaker.utils

import android.content.Context
import java.io.File

/**
 * App files (the generated font, images to share) live in one folder, "shared" under filesDir,
 * which the FileProvider paths list.
 */
object FileUtils {

    /**
     * mkdirs runs on every access, so the folder exists before any read or write. It does nothing
     * when the folder is already there.
     */
    private fun folder(context: Context): File = File(context.filesDir, "shared").apply { mkdirs() }

    /**
     * Null when no file of that name exists yet.
     */
    fun getFile(context: Context, fontName: String): File? =
        File(folder(context), fontName).takeIf { it.exists() }

    fun deleteFile(context: Context, fontName: String) {
        // Deleting a file that does not exist does nothing; the result of delete is ignored.
        File(folder(context), fontName).delete()
    }

    /**
     * writeBytes truncates, so an existing file of that name is fully overwritten.
     */
    fun replaceFileWithBytes(context: Context, name: String, bytes: ByteArray): File =
        File(folder(context), name).apply { writeBytes(bytes) }
}
