package app.usecase2

import app.model.TicketHolderContentObject
import repository.UserRepository
import datasource.ValueSource
import rx.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Emits the repository's home feed as TicketHolderContentObject; params is unused, so callers may
 * pass null.
 */
class GetUserSettings @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<TicketHolderContentObject, Void?>(postExecutionThread) {

    override fun execute(params: Void?): Observable2<TicketHolderContentObject> {
        return fetchSettings(params)
    }

    fun fetchSettings(params: Void?): Observable2<TicketHolderContentObject> {
        return userRepository.getHomeFeed()
    }
}
