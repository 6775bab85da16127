/*
 * Stores two session strings, type and year, in the shared preferences exposed by gswSharedPrefs,
 * each under its own key from the companion object. Reads return an empty string when a key is
 * absent or its value is null.
 */
package app.cache.repository

import androidx.core.content.edit
import app.data.SessionConfig
import storage.FileSystem
import javax.inject.Inject
import prefs.PrefsCache

class SessionPreferences @Inject constructor(
    private val fileSystem: FileSystem, private val gswSharedPrefs: PrefsCache
) : SessionConfig {

    override var sessionType: String
        get() = gswSharedPrefs.prefs.getString(NBA_SESSION_TYPE, "").orEmpty()
        set(sessionType) {
            // commit() inside the edit block writes the change synchronously on the calling
            // thread.
            gswSharedPrefs.prefs.edit {
                putString(NBA_SESSION_TYPE, sessionType)
                commit()
            }
        }

    override var sessionYear: String
        get() = gswSharedPrefs.prefs.getString(NBA_SESSION_YEAR, "").orEmpty()
        set(sessionYear) {
            gswSharedPrefs.prefs.edit {
                putString(NBA_SESSION_YEAR, sessionYear)
                commit()
            }
        }

    companion object {
        const val NBA_SESSION_TYPE = "nbaSessionType"
        const val NBA_SESSION_YEAR = "nbaSessionYear"
    }
}
