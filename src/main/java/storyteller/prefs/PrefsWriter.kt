package storyteller.prefs

import com.torsano.domain.entities.Environment
import com.torsano.domain.entities.UserInput
import com.torsano.domain.settings.entities.Settings

/**
 * Stores the SDK's app-level values (environment, API key, settings) and the user's.
 */
interface PrefsWriter {

    fun saveEnvironment(value: Environment)

    fun saveDefaultUser(value: UserInput?)

    fun saveSettings(value: Settings?)

    fun getSettings(): Settings?

    fun saveApiKey(value: String)

    fun saveSettingsFailure(value: Boolean)

    fun saveUser(value: UserInput?)

    fun saveOnboarding(value: Boolean)
}
