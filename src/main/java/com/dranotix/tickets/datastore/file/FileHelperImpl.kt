/*
 * Copies directory trees recursively and opens read or write streams on files under a cache
 * directory inside the app's private files directory. copyDirectory walks the entries and hands
 * each to copyEntry, which recurses into subdirectories and streams plain files through copyFile.
 * The stream getters create the cache directory first, so callers need no setup, and each returned
 * stream belongs to the caller to close.
 */
package com.dranotix.tickets.datastore.file

import android.content.Context
import com.dranotix.tickets.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FileHelperImpl(val context: Context): FileHelper {

    private fun copyFile(sourceFile: File, destinationFile: File) {
        FileInputStream(sourceFile).use { sourceRef ->
            FileOutputStream(destinationFile).use { destinationRef ->
                val buffer = ByteArray(1024)
                var read = sourceRef.read(buffer)
                // A read of -1 marks end of stream; copying 2500 bytes takes chunks of 1024, 1024
                // and 452.
                while (read > 0) {
                    destinationRef.write(buffer, 0, read)
                    read = sourceRef.read(buffer) }
            }
        }
    }

    private fun copyEntry(sourceEntry: File, destinationEntry: File) {
        if (sourceEntry.isDirectory)
            copyDirectory(sourceEntry, destinationEntry)
        else
            copyFile(sourceEntry, destinationEntry)
    }

    override fun copyDirectory(sourceDirectory: File, destinationDirectory: File) {
        if (!destinationDirectory.exists()) {
            // mkdir creates only the last level, which works because the recursion makes each
            // parent before its children.
            destinationDirectory.mkdir()
        }
        val list: Array<String>? = sourceDirectory.list()
        if (list != null) {
            for (file in list) {
                Log.d("copy", "copying $file")
                // Any entry with the cache directory's name is skipped at every level of the walk,
                // together with everything inside it.
                if (file != "presence_sdk_cache") {
                    val sourceEntry = File(sourceDirectory, file)
                    val destDir = File(destinationDirectory, file)
                    copyEntry(sourceEntry, destDir)
                }
            }
        }
    }

    override fun getFileInputStream(fileName: String): FileInputStream {
        val pdskCachePath: String = this.getPDSKCachePath()
        File(pdskCachePath).mkdirs()
        val file = File(pdskCachePath, fileName)
        return FileInputStream(file)
    }

    override fun getFileOutputStream(fileName: String): FileOutputStream {
        val pdskCachePath: String = this.getPDSKCachePath()
        File(pdskCachePath).mkdirs()
        val file = File(pdskCachePath, fileName)
        return FileOutputStream(file)
    }

    override fun getPDSKCachePath(): String {
        return String.format("%s/%s", context.filesDir, "presence_sdk_cache")
    }
}
