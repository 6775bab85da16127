package storage

import android.content.Context

/**
 * File storage in the app's private files directory.
 */
class AndroidFileSystem(private val context: Context) : FileSystem
