/*
 * Completable use case that sends one team string to setFavoriteTeam on the injected DaltaFenApi
 * and completes or fails as that Completable does.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class GetTeamDetails @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<GetTeamDetails.Params>(postExecutionThread) {


    override fun buildCompletable(params: Params?): Completable {
        // A null Params throws at once from buildCompletable, and a non-null team of any value,
        // empty included, is forwarded unchanged.
        if (params==null) throw IllegalArgumentException("Params can't be null")
        return userRepository.setFavoriteTeam(params.team)
    }



    data class Params(val team: String)

}
