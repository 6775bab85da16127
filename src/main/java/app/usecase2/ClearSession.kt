package app.usecase2

import app.venue.UserRepository
import datasource.ValueSource
import em.a_2
import javax.inject.Inject
import usecase.CompletableUseCase

class ClearSession @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : CompletableUseCase<Void?>(postExecutionThread) {

    /**
     * No parameters are read. The repository's completable is returned directly.
     */
    override fun buildCompletable(params: Void?): a_2 =
            userRepository.clearCache()

}
