/*
 * Keeps a single random UUID string in private SharedPreferences, creates it on the first read and
 * returns the stored value on later reads.
 */
package auth.session

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

internal class UuidStore(applicationContext: Context) {
  private val preferences: SharedPreferences

  private fun createUuid(): String {
    val uuidValue = UUID.randomUUID().toString()
    preferences.edit().run {
      putString(UUID_VALUE, uuidValue)
      apply()
    }
    return uuidValue
  }

  /**
   * Each read queries the preferences. When nothing is stored, a new UUID is saved with apply,
   * which updates the in-memory copy at once, so the next read returns the same value.
   */
  val uuid get() = preferences.getString(UUID_VALUE, null) ?: createUuid()

  private companion object {
    const val NON_SENSITIVE_USER_DETAILS = "NON_SENSITIVE_USER_DETAILS"

    //Uuid generated per installation
    const val UUID_VALUE = "UUID_VALUE"
  }

  /**
   * preferences has no initializer, so this block must assign it before uuid or createUuid can use
   * it.
   */
  init {
    preferences = applicationContext.getSharedPreferences(NON_SENSITIVE_USER_DETAILS, Context.MODE_PRIVATE)
  }
}
