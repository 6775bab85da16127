/*
 * Parameterless use case (typed Void) whose HtmlContent Single comes from the repository's
 * getTeamSchedule. buildSingle forwards to getLeague, which ignores its argument.
 */
package usecase2

import app.model.HtmlContent
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class LeagueUseCase @Inject
constructor(private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<HtmlContent, Void>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<HtmlContent> {
        return getLeague(params)
    }

    fun getLeague(params: Void?): Single<HtmlContent> {
        return nbaRepository.getTeamSchedule()
    }
}
