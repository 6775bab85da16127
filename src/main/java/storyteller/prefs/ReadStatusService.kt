package storyteller.prefs

import com.torsano.domain.entities.UserStatusStore

/**
 * Where the user's read, vote and answer state is kept between sessions.
 */
interface ReadStatusService {

    fun getUserStatusStore(): UserStatusStore

    fun saveUserStatusStore(value: UserStatusStore)
}
