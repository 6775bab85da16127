package app.clips

import app.prefs.PreferencesRepository

/**
 * Implements ClipsPrefsSource on top of the given preferences repository.
 */
class UserAttributesPrefsSource(val userAttributesSharedPrefs: PreferencesRepository) : ClipsPrefsSource {
}
