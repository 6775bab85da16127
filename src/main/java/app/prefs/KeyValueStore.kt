/*
 * Stores small user details in a private SharedPreferences file named NON_SENSITIVE_USER_DETAILS
 * and reads them back as strings.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

interface KeyValueStore {

    fun putValue(name: String, value:Any)
    fun getValue(key: String): String?

    class SharedPreferencesStore @Inject constructor(applicationContext: Context) : KeyValueStore {

        private val preferences: SharedPreferences? = applicationContext.getSharedPreferences(
            "NON_SENSITIVE_USER_DETAILS",
            Context.MODE_PRIVATE
        )


        // Only String, Boolean, Int and Long values are written; any other type is skipped, yet
        // apply still runs.
        override fun putValue(name: String, value:Any) {
            preferences?.edit()?.run {
                when (value) {
                    is String -> putString(name, value)
                    is Boolean -> putBoolean(name, value)
                    is Int -> putInt(name, value)
                    is Long -> putLong(name, value)
                }
                apply()
            }
        }


        // Returns null for absent keys; a key stored as a non-string makes getString throw
        // ClassCastException.
        override fun getValue(key: String): String? {
            return preferences?.getString(key, null)
        }
    }

}
