/*
 * Declares a suspending logout that reports its outcome as a Boolean.
 */
package app.auth

import com.dranotix.authenticationsdk.TMApigeeConfig

interface AutoLoginCheck {
    suspend fun logout(configuration: TMApigeeConfig): Boolean
}
