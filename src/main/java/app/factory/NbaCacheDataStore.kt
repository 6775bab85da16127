/*
 * Forwards each read and write of the session type and year straight to the injected
 * SessionConfig, so this store keeps no state of its own.
 */
package app.factory

import app.data.SessionConfig
import javax.inject.Inject

class NbaCacheDataStore
@Inject constructor(
    private val nbaCache: SessionConfig
): SessionConfig {
    override var sessionType: String
        get() = nbaCache.sessionType
        set(sessionType) {
            // Writes go through immediately, so a later get on either object returns this value.
            nbaCache.sessionType = sessionType
        }

    override var sessionYear: String
        get() = nbaCache.sessionYear
        set(sessionYear) {
            nbaCache.sessionYear = sessionYear
        }
}
