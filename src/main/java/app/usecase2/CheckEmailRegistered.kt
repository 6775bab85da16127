/*
 * Requests a password reset for the email in Params through the repository and returns that
 * Completable unchanged.
 */
package app.usecase2

import app.util.stringOrEmpty
import app.data3.stringOrEmpty
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class CheckEmailRegistered @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<CheckEmailRegistered.Params>(postExecutionThread) {

    override fun buildCompletable(params: Params?): Completable {
        return when (params) {
            // Null params throws synchronously; a null email is not rejected but is passed through
            // stringOrEmpty before reaching requestPasswordReset.
            null -> throw IllegalArgumentException("Params can't be null!")
            else -> userRepository.requestPasswordReset(params.email.stringOrEmpty())
        }
    }

    data class Params(val email: String?) {
        companion object
    }
}
