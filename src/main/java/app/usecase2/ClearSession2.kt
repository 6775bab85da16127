package app.usecase2

import app.venue.UserRepository
import datasource.ValueSource
import javax.inject.Inject
import usecase.CompletableUseCase

class ClearSession2 @Inject constructor(
    private val repository: UserRepository,
    postExecutionThread: ValueSource
) : CompletableUseCase<Unit>(postExecutionThread) {
    /**
     * Params are ignored; returns clearAllData's completable directly, whether Unit or null is
     * passed.
     */
    override fun execute(params: Unit?) = repository.clearAllData()
}
