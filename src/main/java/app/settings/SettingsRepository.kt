/*
 * Fetches settings from SettingsApi, uses SettingsDto.defaults as the getOrDefault fallback, and
 * converts the result to domain settings.
 */
package app.settings

import com.torsano.remote.common.getOrDefault
import com.torsano.remote.dtos.SettingsDto
import com.torsano.settings.api.SettingsApi
import settingsource.SettingsSource

class SettingsRepository(private val settingsApi: SettingsApi) : SettingsSource {

    override suspend fun fetchSettings() =
        settingsApi.getDefaultSettings().getOrDefault(SettingsDto.defaults)!!.toSettings()

}
