package settingsource

import com.torsano.domain.settings.entities.Settings

/**
 * Where the settings come from: the stories API (app.settings.SettingsRepository).
 */
interface SettingsSource {

    suspend fun fetchSettings(): Settings
}
