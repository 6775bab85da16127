package app.clips

import preferences.UserAttributesSharedPrefs

/**
 * The clips repository's preferences source: the user's attributes and followed categories.
 */
interface ClipsPrefsSource {

    val prefs: UserAttributesSharedPrefs
}
