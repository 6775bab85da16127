/*
 * Stores login tokens and related values in encrypted shared preferences. Each key joins the API
 * key, the source's string form and the AuthType name. AuthRepositoryImpl builds that store once,
 * at construction. If the store cannot be created it is null: every read then returns null and
 * every write is skipped. The MFA_DVT helpers use a shorter key with no source. clearAll empties
 * both the encrypted store and a second, plain preferences file held in oldsSharedPreferences.
 */
package com.dranotix.authenticationsdk.internal.login.data

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.dranotix.authenticationsdk.AuthSource
import java.io.IOException
import java.security.GeneralSecurityException
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import logging.Logger

interface AuthRepository {

    /**
     * Returns the string stored under apiKey + source + authType, or null when nothing is stored
     * or the encrypted store is unavailable.
     */
    fun getToken(
            apiKey: String,
            source: AuthSource,
            authType: AuthType
    ): String?

    fun removeToken(
            apiKey: String,
            source: AuthSource,
            authType: AuthType
    )

    /**
     * Reads the value written as epoch seconds through putValue with ACCESS_TOKEN_EXPIRATION and
     * turns it into a UTC LocalDateTime.
     */
    fun getAccessTokenExpiration(
            apiKey: String,
            source: AuthSource
    ): LocalDateTime?

    fun putValue(
            apiKey: String,
            source: AuthSource,
            authType: AuthType,
            value: Any
    )

    fun saveMfaDvtToken(apiKey: String, token: String?)

    fun getMfaDvtToken(apiKey: String): String?

    fun clearAll()

    enum class AuthType {
        ACCESS_TOKEN,
        REFRESH_TOKEN,
        ACCESS_TOKEN_EXPIRATION,
        ID_TOKEN,
        MFA_DVT,
        HMAC_ID
    }

    class AuthRepositoryImpl @Inject constructor(
            applicationContext: Context,
            sharedPrefFileName: String
    ) : AuthRepository {

        private val context: Context = applicationContext
        private val preferencesFileName =
                "authorization_tokens_shared_preferences_file"

        /**
         * Opened lazily, so this plain file is only touched when clearAll runs.
         */
        private val oldsSharedPreferences: SharedPreferences by lazy {
            context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE)
        }

        // Null when the encrypted preferences could not be created
        private val preferences: SharedPreferences? = try {
            // Any exception from create other than the two caught below propagates out of the
            // constructor.
            EncryptedSharedPreferences.create(
                sharedPrefFileName,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: GeneralSecurityException) {
            null
        } catch (e: IOException) {
            null
        }

        override fun removeToken(
                apiKey: String,
                source: AuthSource,
                authType: AuthType
        ) {
            // There is no separator between the parts; for example, apiKey "k1", a source whose
            // string form is "HOST" and ACCESS_TOKEN give the key "k1HOSTACCESS_TOKEN".
            val key = apiKey + source + authType

            // apply updates the in-memory map at once and writes to disk in the background, so a
            // following getToken already sees the removal.
            preferences?.edit()?.run {
                this.remove(key)
                this.apply()
            }
        }

        override fun getMfaDvtToken(apiKey: String): String? {
            val key = apiKey + AuthType.MFA_DVT.toString()
            return preferences?.getString(key, null)
        }

        override fun getAccessTokenExpiration(
                apiKey: String,
                source: AuthSource
        ): LocalDateTime? {

            val key = apiKey + source + AuthType.ACCESS_TOKEN_EXPIRATION

            return preferences?.let {
                val tokenExpirationEpochSecond =
                    it.getLong(key, -1)

                // -1 is the default returned when the key is absent, and it maps to null instead
                // of a date; a stored 0, by contrast, becomes 1970-01-01T00:00.
                if (tokenExpirationEpochSecond == -1L) {
                    null
                } else {
                    LocalDateTime.ofEpochSecond(
                        tokenExpirationEpochSecond,
                        0,
                        ZoneOffset.UTC
                    ).also { time ->
                        Logger.i(time.toString())
                    }
                }
            }
        }

        override fun getToken(apiKey: String, source: AuthSource, authType: AuthType): String? {
            val key = apiKey + source + authType
            return preferences?.getString(key, null)
        }

        override fun putValue(
                apiKey: String,
                source: AuthSource,
                authType: AuthType,
                value: Any
        ) {
            val key = apiKey + source + authType

            preferences?.edit()?.run {
                // Only String, Boolean, Int and Long are written; a value of any other type adds
                // nothing, though apply still runs.
                when (value) {
                    is String -> putString(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                }

                apply()
            }
        }

        override fun saveMfaDvtToken(apiKey: String, token: String?) {
            // Because the key has no source, this entry differs from the one getToken(apiKey,
            // source, MFA_DVT) would read.
            val key = apiKey + AuthType.MFA_DVT.toString()
            preferences?.edit()?.run {
                // A null token removes the entry, as passing null to putString does in
                // SharedPreferences.
                putString(key, token)
                apply()
            }
        }

        override fun clearAll() {
            preferences?.edit()?.run {
                clear()
                apply()
            }
            // Runs even when the encrypted store is null, so the plain file is cleared in every
            // case.
            oldsSharedPreferences.edit().run {
                clear()
                apply()
            }
        }
    }
}
