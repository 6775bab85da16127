/*
 * Loads a list of ArticleContent for a player and season year through
 * nbaRepository.getPlayerGames.
 */
package usecase2

import app.model.ArticleContent
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetPlayerSeasonStats @Inject constructor(private val nbaRepository: NbaDataApi,
                                               postExecutionThread: ValueSource) : SingleUseCase<List<ArticleContent>, GetPlayerSeasonStats.Params>(postExecutionThread) {

    public override fun buildSingle(params: Params?): Single<List<ArticleContent>> {
        // Only params itself can be null. playerId and seasonYear are non-null by type, so no
        // further check is needed.
        if (params == null) throw IllegalArgumentException("Parameters of PlayerBio can't be null!")
        return nbaRepository.getPlayerGames(params.playerId,params.seasonYear)
    }

    data class Params(val playerId: Int,val seasonYear:String)
}
