package storyteller.prefs

import com.torsano.domain.entities.UserInput

/**
 * Reads the SDK's stored user.
 */
interface PreferenceService {

    fun getUser(): UserInput?
}
