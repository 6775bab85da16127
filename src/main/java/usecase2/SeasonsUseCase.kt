/*
 * Parameterless use case (typed Void) returning the list of seasons from the repository's
 * getSeasons. buildSingle forwards to getSeasons, which ignores the argument it receives.
 */
package usecase2

import app.venue.NbaDataApi
import com.daltafen.domain.model.NBASeasonsObject
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class SeasonsUseCase @Inject constructor(private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<NBASeasonsObject, Void>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<NBASeasonsObject> {
        return getSeasons(params)
    }

    fun getSeasons(params: Void?): Single<NBASeasonsObject> {
        return nbaRepository.getSeasons()
    }

}
