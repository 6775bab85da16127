/*
 * Supplies the given user-attribute shared preferences as the prefs of a ClipsPrefsSource.
 */
package app.clips

import preferences.UserAttributesSharedPrefs

class UserAttributesPrefsSource(override val prefs: UserAttributesSharedPrefs) : ClipsPrefsSource
