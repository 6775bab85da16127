package com.dranotix.tickets.datastore.file

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** The files the tickets SDK keeps in its cache directory. */
interface FileHelper {
    fun copyDirectory(sourceDirectory: File, destinationDirectory: File)
    fun getFileInputStream(fileName: String): FileInputStream
    fun getFileOutputStream(fileName: String): FileOutputStream
    fun getPDSKCachePath(): String
}
