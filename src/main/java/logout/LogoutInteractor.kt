package logout

import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository
import javax.inject.Inject

/** Ends the SportXR session on the server; true when the server confirmed it. */
interface LogoutInteractor {
    suspend fun logout(): Boolean

    class LogoutRepositoryAdapter @Inject constructor(
        private val repository: SportXRLogoutRepository
    ) : LogoutInteractor {
        override suspend fun logout(): Boolean = repository.logout()
    }
}
