package app.usecase2

import app.model.DesignatedDriverObject
import repository.UserRepository
import datasource.ValueSource
import rx.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Emits the account from the repository as a DesignatedDriverObject; params is unused, so callers
 * may pass null.
 */
class GetUserAccount @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<DesignatedDriverObject, Void?>(postExecutionThread) {

    override fun execute(params: Void?): Observable2<DesignatedDriverObject> {
        return fetchAccount(params)
    }

    fun fetchAccount(params: Void?): Observable2<DesignatedDriverObject> {
        return userRepository.getAccount()
    }
}
