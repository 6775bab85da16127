package preferences

import android.content.Context
import androidx.core.content.edit
import com.torsano.domain.usecases.attributes.UserAttributes
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Keeps the user's custom attributes and followed categories in their own shared preferences
 * file, so that switching users clears them without touching the SDK's other preferences.
 */
class UserAttributesSharedPrefs(context: Context) {

    internal val prefs = context.getSharedPreferences("StorytellerUserAttributes", Context.MODE_PRIVATE)

    var customAttributes: Map<String, String>
        get() = prefs.getString(UserAttributes.KEY_USER_ATTRIBUTES, null)
            ?.let { runCatching { Json.decodeFromString<Map<String, String>>(it) }.getOrNull() }
            ?: emptyMap()
        set(value) = prefs.edit { putString(UserAttributes.KEY_USER_ATTRIBUTES, Json.encodeToString(value)) }

    var followedCategories: Set<String>
        get() = prefs.getStringSet(UserAttributes.KEY_USER_FOLLOWED_CATEGORIES, null)?.toSet() ?: emptySet()
        set(value) = prefs.edit { putStringSet(UserAttributes.KEY_USER_FOLLOWED_CATEGORIES, value) }

    fun clear() = prefs.edit { clear() }
}
