/*
 * Builds a Single that logs in with an access token and a team through the injected API's
 * loginWithToken, and hands the post-execution source to SingleUseCase.
 */
package app.usecase2

import app.model.UserObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchTeamUseCase @Inject constructor(
    private val userRepository: DaltaFenApi,
    postExecutionThread: ValueSource
): SingleUseCase<UserObject, FetchTeamUseCase.Params>(postExecutionThread) {
    data class Params(val accessToken: String?, val team: String?) {
        companion object {
            fun create(accessToken: String?, team: String?): Params = Params(accessToken, team)
        }
    }

    override fun buildSingle(params: Params?): Single<UserObject> {
        // Null params, or a null token or team, throws IllegalArgumentException while the Single
        // is being built; after this check both values are smart-cast to non-null.
        if (params?.accessToken == null || params.team == null) {
            throw IllegalArgumentException("Params can 't be null!")
        }
        return userRepository.loginWithToken(params.accessToken, params.team);
    }
}
