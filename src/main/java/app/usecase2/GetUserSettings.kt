/*
 * Emits the repository's home feed as a TicketHolderContentObject; params is ignored and may be
 * null, and buildSingle delegates to fetchSettings, which returns getHomeFeed's Single without
 * transformation.
 */
package app.usecase2

import app.model.TicketHolderContentObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetUserSettings @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<TicketHolderContentObject, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<TicketHolderContentObject> {
        return fetchSettings(params)
    }

    fun fetchSettings(params: Void?): Single<TicketHolderContentObject> {
        return userRepository.getHomeFeed()
    }
}
