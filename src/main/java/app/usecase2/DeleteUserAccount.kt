package app.usecase2

import app.util.booleanOrFalse
import app.venue.UserRepository
import datasource.ValueSource
import em.a_2
import javax.inject.Inject
import usecase.CompletableUseCase

class DeleteUserAccount @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : CompletableUseCase<DeleteUserAccount.Params>(postExecutionThread) {
    /**
     * This use case does not reject a null params. The safe call passes null to booleanOrFalse.
     */
    override fun buildCompletable(params: Params?): a_2 =
            userRepository.setAccountDeletion(isDeleted = params?.deleteUser.booleanOrFalse())

    /**
     * deleteUser defaults to false, so Params() passes isDeleted = false.
     */
    data class Params(val deleteUser: Boolean = false)
}
