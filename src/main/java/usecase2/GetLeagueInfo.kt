/*
 * Takes no parameters and returns nbaRepository.getTeamList() as a Single of HtmlContent.
 * buildSingle just delegates to fetchLeagueInfo, which can also be called directly.
 */
package usecase2

import app.model.HtmlContent
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetLeagueInfo @Inject constructor(private val nbaRepository: NbaDataApi,
                                        postExecutionThread: ValueSource) : SingleUseCase<HtmlContent, Void>(postExecutionThread) {

    public override fun buildSingle(params: Void?): Single<HtmlContent> {
                return fetchLeagueInfo(params)
    }

    /**
     * The params argument is never read, so passing null is fine.
     */
    fun fetchLeagueInfo(params: Void?): Single<HtmlContent> {
        return nbaRepository.getTeamList()
    }
}
