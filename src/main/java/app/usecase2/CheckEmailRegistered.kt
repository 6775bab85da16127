package app.usecase2

import util.stringOrEmpty
import repository.UserRepository
import datasource.ValueSource
import rx.RxCompletable
import javax.inject.Inject
import usecase.CompletableUseCase

class CheckEmailRegistered @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : CompletableUseCase<CheckEmailRegistered.Params>(postExecutionThread) {

    /**
     * Only null params throw; a null email is not rejected here but passed through stringOrEmpty
     * to requestPasswordReset.
     */
    override fun execute(params: Params?): RxCompletable {
        return when (params) {
            null -> throw IllegalArgumentException("Params can't be null!")
            else -> userRepository.requestPasswordReset(stringOrEmpty(params.email))
        }
    }

    data class Params(val email: String?) {
        companion object
    }
}
