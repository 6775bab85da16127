/*
 * Emits the repository's account as a DesignatedDriverObject; params is never read, so null is
 * accepted, and buildSingle forwards to fetchAccount, which returns getAccount's Single unchanged.
 */
package app.usecase2

import app.model.DesignatedDriverObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetUserAccount @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<DesignatedDriverObject, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<DesignatedDriverObject> {
        return fetchAccount(params)
    }

    fun fetchAccount(params: Void?): Single<DesignatedDriverObject> {
        return userRepository.getAccount()
    }
}
