/*
 * Fetches standings as ConferenceData for a season year. Unlike the other parameterised use cases
 * it performs no check, so a null Params sends a null year to getStandings instead of throwing.
 */
package usecase2

import app.model.ConferenceData
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class SeasonYearUseCase @Inject
constructor(private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<ConferenceData, SeasonYearUseCase.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<ConferenceData> {
        return nbaRepository.getStandings(params?.seasonYear)
    }

    data class Params(val seasonYear: String)

}
