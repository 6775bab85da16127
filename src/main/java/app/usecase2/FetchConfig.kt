package app.usecase2

import app.venue.UserRepository
import datasource.ValueSource
import em.a_2
import javax.inject.Inject
import usecase.CompletableUseCase

class FetchConfig @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : CompletableUseCase<Void>(postExecutionThread) {
    /**
     * No input is read; callers may pass null for the Void parameter.
     */
    override fun buildCompletable(params: Void?): a_2 {
        return  userRepository.acceptTerms()
    }

}
