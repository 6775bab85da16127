/*
 * Wraps the app's private SharedPreferences file. Instances come from injection or from
 * getInstance, which creates one lazily under a lock and then reuses it.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class PrefsCache @Inject constructor(
    context: Context,
) {
    /**
     * The JVM name keeps this getter from clashing with getPrefs(), which would have the same
     * signature.
     */
    @get:JvmName("sharedPrefs")
    val prefs: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)

    fun getPrefs(): SharedPreferences = prefs

    companion object {
        private const val SHARED_PREFS = "sharedPrefs"

        private var instance: PrefsCache? = null

        // Double-checked creation of the shared instance
        fun getInstance(context: Context): PrefsCache =
            instance ?: synchronized(this) {
                instance ?: PrefsCache(context).also { instance = it }
            }
    }
}
