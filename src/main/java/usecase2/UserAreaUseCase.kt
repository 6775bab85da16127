/*
 * Use case that fetches area-specific modules from the injected user API. A null Params throws,
 * and otherwise forceRefresh, userArea and carrier are forwarded to getAreaInfo in that order.
 */
package usecase2

import app.model.DesignatedDriverModules
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class UserAreaUseCase @Inject
constructor(private val userRepository: DaltaFenApi, postExecutionThread: ValueSource) : SingleUseCase<DesignatedDriverModules, UserAreaUseCase.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<DesignatedDriverModules> {
        if (params == null) {
            throw IllegalArgumentException("Params can't be null!")
        }
        return userRepository.getAreaInfo(params.forceRefresh, params.userArea, params.carrier)
    }

    // userArea and carrier may both be null and are passed on without checks. forceRefresh is
    // required and non-null.
    data class Params(val forceRefresh: Boolean, val userArea: String?, val carrier: String?)

}
