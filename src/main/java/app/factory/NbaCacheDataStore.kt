package app.factory

import app.data.SessionConfig
import javax.inject.Inject

/**
 * Forwards every SessionConfig call to the injected instance unchanged and keeps no state of its
 * own.
 */
class NbaCacheDataStore
@Inject constructor(
    private val nbaCache: SessionConfig
): SessionConfig {
    override fun setSessionType(sessionType: String) {
        nbaCache.setSessionType(sessionType)
    }

    override fun getSessionType() = nbaCache.getSessionType()

    override fun setSessionYear(sessionYear: String) {
        nbaCache.setSessionYear(sessionYear)
    }

    override fun getSessionYear() = nbaCache.getSessionYear()
}
