/*
 * Stores a first-launch flag for discovery in a private SharedPreferences file through static
 * companion helpers that accept a null context.
 */
package discovery

import android.content.Context
import android.content.SharedPreferences

class DiscoveryPreferences {

    companion object {
        private const val DISCOVERY_SDK_PREFERENCES = "DISCOVERY_SDK_PREFERENCES"
        private const val IS_FIRST_DISCOVERY_LAUNCH = "IS_FIRST_DISCOVERY_LAUNCH"

        private fun getPreferences(context: Context?): SharedPreferences? {
            return context?.getSharedPreferences(
                DISCOVERY_SDK_PREFERENCES,
                Context.MODE_PRIVATE
            )
        }

        private fun getEditor(context: Context?): SharedPreferences.Editor? {
            return getPreferences(context)?.edit()
        }

        /**
         * A null context yields a null editor, so nothing is saved and no error is raised; apply
         * writes to disk in the background without reporting failure.
         */
        fun setFirstDiscoveryLaunch(context: Context?, firstLaunch: Boolean) {
            val editor = getEditor(context)
            editor?.putBoolean(IS_FIRST_DISCOVERY_LAUNCH, firstLaunch)
            editor?.apply()
        }
    }

}
