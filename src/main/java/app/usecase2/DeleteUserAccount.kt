/*
 * Completable use case that forwards a single deletion flag to the repository's setAccountDeletion
 * call.
 */
package app.usecase2

import app.util.booleanOrFalse
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class DeleteUserAccount @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<DeleteUserAccount.Params>(postExecutionThread) {
    /**
     * Null params give a null Boolean, which booleanOrFalse turns into the value sent, so this use
     * case does not throw on null.
     */
    override fun buildCompletable(params: Params?): Completable =
            userRepository.setAccountDeletion(deleteUser = params?.deleteUser.booleanOrFalse())

    /**
     * Defaults to false, so Params() asks for no deletion.
     */
    data class Params(val deleteUser: Boolean = false)
}
