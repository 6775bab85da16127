package app.clips4

import datasource.SettingsInMemoryDataSource

/**
 * Holds the settings last fetched; the clips feed reads the ad source and placement from them.
 */
class SettingsHolder(private val settingsRepository: SettingsInMemoryDataSource) {
    val settings get() = settingsRepository.settingsFlow
}
