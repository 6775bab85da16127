/*
 * Supplies settings from memory or from preferences, and refreshes them from the API.
 * fetchSettings stores the fetched result in the shared SettingsDtoRepository and records a
 * failure flag in preferences. getSettings then prefers that in-memory copy and saves it to
 * preferences on each call. It reads the stored copy only when memory holds nothing.
 */
package app.di

import com.torsano.domain.entities.Error
import com.torsano.domain.settings.entities.Settings
import com.torsano.remote.dtos.SettingsDto
import com.torsano.remote.common.getOrDefault
import storyteller.prefs.PrefsWriter

class SettingsFetcher(
    val settingsDtoRepo: SettingsDtoRepository,
    val settingsPreferenceService: PrefsWriter
) : SettingsService {

    /**
     * get settings value from fetched or cached data
     *
     */
    override fun getSettings(): Settings? =
        settingsDtoRepo.settings?.also { settingsPreferenceService.saveSettings(it) }
            ?: settingsPreferenceService.getSettings()

    override suspend fun fetchSettings(
        onSuccess: () -> Unit,
        onFailure: (Error) -> Unit
    ) {
        // onSuccess is called outside the try block, so its own exceptions are not reported as
        // settings failures.
        var success = false
        try {
            val response = settingsDtoRepo.authorizedApiService.getDefaultSettings()
            val defaultEmptySettingsDto = SettingsDto.defaults
            val settingsDto = response.getOrDefault(defaultEmptySettingsDto)
            settingsDtoRepo.settings = settingsDto!!.toSettings()
            settingsPreferenceService.saveSettingsFailure(false)
            success = true
        } catch (e: Exception) {
            settingsPreferenceService.saveSettingsFailure(true)
            onFailure(e as? Error ?: Error.SettingsError(e))
        }
        if (success) onSuccess()
    }
}
