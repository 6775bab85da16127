/*
 * Use case that returns a UserObject from getCurrentUser on the injected DaltaFenApi, passing
 * along the caller's forceRefresh flag.
 */
package app.usecase2

import app.model.UserObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetPlaces @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<UserObject, GetPlaces.Params>(postExecutionThread) {



    override fun buildSingle(params: Params?): Single<UserObject> {
        // Only a null Params can fail here, because forceRefresh cannot be null.
        if (params==null) throw IllegalArgumentException("Params can't be null!")
        return userRepository.getCurrentUser(params.forceRefresh)
    }



    data class Params(val forceRefresh: Boolean) {
        companion object {
            /**
             * Plain factory, the same as calling the Params constructor.
             */
            fun create(forceRefresh: Boolean) = Params(forceRefresh)
        }
    }

}
