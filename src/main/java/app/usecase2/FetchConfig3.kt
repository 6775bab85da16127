package app.usecase2

import app.model.SupportContactInfo
import app.venue.UserRepository
import datasource.ValueSource
import javax.inject.Inject
import usecase.SingleUseCase

class FetchConfig3 @Inject constructor(
    private val repository: UserRepository,
    postExecutionThread: ValueSource
) : SingleUseCase<SupportContactInfo, Nothing?>(postExecutionThread) {
    /**
     * Params can only be null; returns the repository's notifications stream without any input.
     */
    override fun execute(params: Nothing?) = repository.notifications
}
