/*
 * Use case that calls getTeamRoster on the injected DaltaFenApi with a forceRefresh flag and
 * returns its UserData as a Single.
 */
package app.usecase2

import app.model.UserData
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetProfileData @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<UserData, GetProfileData.Params>(postExecutionThread) {


    override fun buildSingle(params: Params?): Single<UserData> {
        // Because forceRefresh is a non-null Boolean, this condition holds only when params is
        // null, so both flag values reach getTeamRoster.
        if (params?.forceRefresh == null) throw IllegalArgumentException("Parameters can't be null!")
        return userRepository.getTeamRoster(params.forceRefresh)
    }



    data class Params(val forceRefresh: Boolean) {
        companion object
    }

}
