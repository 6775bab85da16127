/*
 * Reads a raw resource, looked up by name, into one string and closes the stream afterwards. A
 * companion getInstance keeps one shared instance.
 */
package app.remote

import android.content.Context
import java.io.IOException
import javax.inject.Inject

class ResourceReader @Inject constructor(private val context: Context) {
    /**
     * getIdentifier returns 0 for an unknown name, and openRawResource then throws
     * Resources.NotFoundException.
     */
    @Throws(IOException::class) fun readRawText(file: String): String = resources.openRawResource(
        resources.getIdentifier(
            file, "raw", context.packageName
        )
    ).bufferedReader().use { it.readText() }

    private val resources
        get() = context.resources

    companion object {
        private var sInstance: app.remote.ResourceReader? = null

        /**
         * The first caller's context is kept, and contexts passed later are ignored.
         */
        fun getInstance(context: Context) = sInstance ?: synchronized(this) {
            sInstance ?: app.remote.ResourceReader(context).also {
                sInstance = it
            }
        }
    }
}
