/*
 * Persists configuration and user state in two private SharedPreferences files: app-level values
 * (API key, settings, environment, default user and two flags) in one, and per-user values (user,
 * onboarding flag, status store) in the other, so clearUserPrefs wipes only the per-user values.
 * Structured values are stored as JSON text through serializers looked up by type in the injected
 * Json's module. Readers turn blank or undecodable text into a default or null instead of
 * throwing. Per-user reads only see values left by an older key layout after initialize has moved
 * them into the user file, and initialize also records the environment given in the manifest
 * meta-data.
 */
package storyteller.prefs

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.edit
import com.torsano.domain.entities.Environment
import com.torsano.domain.entities.UserInput
import com.torsano.domain.entities.UserStatusStore
import com.torsano.domain.settings.entities.Settings
import kotlinx.serialization.json.Json
import com.torsano.logging.LoggingService
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

class StorytellerPrefsStore(
    context: Context,
    internal val json: Json,
) : ReadStatusService, PrefsWriter, PreferenceService {

    /**
     * Each key is prefixed with the name of the file it belongs to; the three legacy keys share
     * suffixes with the current per-user keys but carry the app-level file's prefix, which is how
     * initialize detects them.
     */
    companion object {
        // old state
        internal val legacyKeys = setOf(
            "StorytellerPrefs.PREFS_KEY_ONBOARDING",
            "StorytellerPrefs.PREFS_KEY_USER",
            "StorytellerPrefs.PREFS_STATUS_STORE",
        )
        internal const val PREFS_NAME = "StorytellerPrefs"
        internal const val PREFS_NAME_USER = "StorytellerUserPref"
        internal const val LEGACY_PREFS_KEY_ONBOARDING = "$PREFS_NAME.PREFS_KEY_ONBOARDING"
        internal const val LEGACY_PREFS_KEY_USER = "$PREFS_NAME.PREFS_KEY_USER"
        internal const val LEGACY_PREFS_STATUS_STORE = "$PREFS_NAME.PREFS_STATUS_STORE"
        internal const val PREFS_KEY_ONBOARDING = "$PREFS_NAME_USER.PREFS_KEY_ONBOARDING"
        internal const val PREFS_KEY_API_KEY = "$PREFS_NAME.PREFS_KEY_API_KEY"
        internal const val PREFS_KEY_USER = "$PREFS_NAME_USER.PREFS_KEY_USER"
        internal const val PREFS_KEY_DEFAULT_USER = "$PREFS_NAME.PREFS_KEY_DEFAULT_USER"
        internal const val PREFS_KEY_SETTINGS = "$PREFS_NAME.PREFS_KEY_SETTINGS"
        internal const val PREFS_STATUS_STORE = "$PREFS_NAME_USER.PREFS_STATUS_STORE"
        internal const val PREFS_KEY_ENVIRONMENT = "$PREFS_NAME.PREFS_KEY_ENVIRONMENT"
        internal const val PREFS_KEY_SETTINGS_FAILURE = "$PREFS_NAME.PREFS_KEY_SETTINGS_FAILURE"
        internal const val PREFS_KEY_REMOTE_USER_ACTIVITY_SAVED = "$PREFS_NAME.PREFS_KEY_REMOTE_USER_ACTIVITY_SAVED"
    }

    // split persisted/app state
    internal val sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Both files are opened once at construction, and which file a key is written to decides
     * whether clearUserPrefs removes it.
     */
    internal val userPrefs = context.getSharedPreferences(PREFS_NAME_USER, Context.MODE_PRIVATE)

    /**
     * The suppression covers the getApplicationInfo(String, Int) overload called below.
     */
    @Suppress("DEPRECATION")
    fun initialize(context: Context, loggingService: LoggingService) {
        // move any old prefs to the new location
        if (legacyKeys.any { sharedPrefs.contains(it) }) {
            // Migration starts when any one legacy key exists, and absent ones fall back to false
            // or null; putString with null removes that key, so a per-user value is cleared when
            // its legacy counterpart is absent.
            val onboarding = sharedPrefs.getBoolean(LEGACY_PREFS_KEY_ONBOARDING, false)
            val statusStore = sharedPrefs.getString(LEGACY_PREFS_STATUS_STORE, null)
            val user = sharedPrefs.getString(LEGACY_PREFS_KEY_USER, null)
            // The copy is queued before the legacy keys are removed, and their removal makes the
            // check above false on later calls, so a given legacy set is moved at most once.
            userPrefs.edit {
                putBoolean(PREFS_KEY_ONBOARDING, onboarding)
                putString(PREFS_STATUS_STORE, statusStore)
                putString(PREFS_KEY_USER, user)
            }
            sharedPrefs.edit {
                remove(LEGACY_PREFS_KEY_ONBOARDING)
                remove(LEGACY_PREFS_KEY_USER)
                remove(LEGACY_PREFS_STATUS_STORE)
            }
        }

        // read the environment from the app's manifest meta-data, production if absent
        val appInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        // metaData may be null when the manifest declares none. PRODUCTION is then saved.
        val metaData = appInfo.metaData
        try {
            // valueOf throws on a name that matches no Environment constant, and the catch logs
            // the error, and no environment is saved.
            val environment = metaData?.getString("StorytellerEnvironment")
                ?.let { Environment.valueOf(it) }
                ?: Environment.PRODUCTION
            // The log uses the value read back after saving: a stored string equal to DEV's or
            // STAGING's serializedValue logs that constant, and anything else logs PRODUCTION. For
            // example, meta-data naming STAGING is parsed by valueOf, saved as its
            // serializedValue, read back and logged as STAGING.
            saveEnvironment(environment)
            val storedEnvironment = sharedPrefs.getString(PREFS_KEY_ENVIRONMENT, "")
            loggingService.debug(
                "using environment found in metadata: " +
                        when (storedEnvironment) {
                            Environment.DEV.serializedValue -> Environment.DEV
                            Environment.STAGING.serializedValue -> Environment.STAGING
                            else -> Environment.PRODUCTION
                        },
                "Storyteller"
            )
        } catch (e: Exception) {
            // localizedMessage can be null, so a fixed message is logged instead.
            loggingService.error(
                e.localizedMessage ?: "environment not found in metadata",
                e,
                "Storyteller"
            )
        }
    }

    /**
     * A missing, blank or undecodable stored value all yield UserStatusStore.DEFAULT, so this never
     * returns null.
     */
    override fun getUserStatusStore() = userPrefs.getString(PREFS_STATUS_STORE, null)
        ?.let { store ->
            if (store.isBlank()) UserStatusStore.DEFAULT
            else try {
                // serializer(KType) returns a serializer typed to Any?, so the decoded result
                // needs the cast.
                json.decodeFromString(
                    json.serializersModule.serializer(typeOf<UserStatusStore>()),
                    store
                ) as UserStatusStore
            } catch (e: Exception) {
                UserStatusStore.DEFAULT
            }
        } ?: UserStatusStore.DEFAULT

    /**
     * Only the per-user file is cleared; the API key, settings, environment, default user and
     * flags in the app-level file remain.
     */
    fun clearUserPrefs() = userPrefs.edit { clear() }

    fun setRemoteUserActivitySaved(value: Boolean) = sharedPrefs.edit {
        putBoolean(PREFS_KEY_REMOTE_USER_ACTIVITY_SAVED, value)
    }

    override fun saveEnvironment(value: Environment) {
        sharedPrefs.edit {
            putString(PREFS_KEY_ENVIRONMENT, value.serializedValue).apply()
        }
    }

    /**
     * A null value is written as the JSON text null rather than removing the key.
     */
    override fun saveDefaultUser(value: UserInput?) = sharedPrefs.edit {
        putString(
            PREFS_KEY_DEFAULT_USER,
            json.encodeToString(json.serializersModule.serializer(typeOf<UserInput?>()), value)
        )
    }

    override fun saveUserStatusStore(value: UserStatusStore) = userPrefs.edit {
        putString(
            PREFS_STATUS_STORE,
            json.encodeToString(json.serializersModule.serializer(typeOf<UserStatusStore>()), value)
        )
    }

    override fun saveSettings(value: Settings?) = sharedPrefs.edit {
        putString(
            PREFS_KEY_SETTINGS,
            json.encodeToString(json.serializersModule.serializer(typeOf<Settings?>()), value)
        )
    }

    /**
     * A missing or undecodable value gives null.
     */
    override fun getSettings(): Settings? = sharedPrefs.getString(PREFS_KEY_SETTINGS, null)
        ?.let { str ->
            try {
                // A stored JSON null decodes to null, which matches what a missing key or a decode
                // failure gives.
                json.decodeFromString(
                    json.serializersModule.serializer(typeOf<Settings?>()),
                    str
                ) as Settings?
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Stored as plain text, not JSON, unlike the structured values.
     */
    override fun saveApiKey(value: String) = sharedPrefs.edit {
        putString(PREFS_KEY_API_KEY, value)
    }

    override fun saveSettingsFailure(value: Boolean) = sharedPrefs.edit {
        putBoolean(PREFS_KEY_SETTINGS_FAILURE, value)?.apply()
    }

    /**
     * Kept in the per-user file, so clearUserPrefs removes it, while the default user saved by
     * saveDefaultUser stays.
     */
    override fun saveUser(value: UserInput?) = userPrefs.edit {
        putString(
            PREFS_KEY_USER,
            json.encodeToString(json.serializersModule.serializer(typeOf<UserInput?>()), value)
        )
    }

    override fun saveOnboarding(value: Boolean) = userPrefs.edit {
        putBoolean(PREFS_KEY_ONBOARDING, value).apply()
    }

    /**
     * The default is an empty string, so a missing key takes the blank branch and yields null; a
     * stored JSON null and undecodable text also yield null.
     */
    override fun getUser() = userPrefs.getString(PREFS_KEY_USER, "")
        ?.let { str ->
            if (str.isBlank()) null
            else try {
                json.decodeFromString(
                    json.serializersModule.serializer(typeOf<UserInput?>()),
                    str
                ) as UserInput?
            } catch (e: Exception) {
                null
            }
        }
}
