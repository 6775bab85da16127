/*
 * Defines logout as a suspending call that reports success as a Boolean. The adapter forwards the
 * call to the SportXR logout repository.
 */
package app.auth5

import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository
import javax.inject.Inject

interface LogoutUseCase {
    suspend fun logout(): Boolean

    class LogoutRepositoryAdapter @Inject constructor(
        val repository: SportXRLogoutRepository
    ) : LogoutUseCase {

        override suspend fun logout(): Boolean {
            return repository.logout()
        }
    }
}
