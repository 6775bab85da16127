package app.clips4

import app.settings.SettingsRepository
/**
 * Holds the repository only and declares no members of its own.
 */
class SettingsHolder(private val settingsRepository: SettingsRepository)
