/*
 * Use case that calls fetchLiveFeed on the injected DaltaFenApi with a refresh flag and two
 * caller-supplied callbacks, returning an AppConfig Single.
 */
package app.usecase2

import app.model.AppConfig
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class RefreshWithCallbacks @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<AppConfig, RefreshWithCallbacks.Params>(postExecutionThread) {


    override fun buildSingle(params: Params?): Single<AppConfig> {
        if (params == null) throw IllegalArgumentException("Parameters can't be null!")
        // The callbacks are handed over as they are, so when or whether onStart and onStop run
        // depends on fetchLiveFeed, not on this class.
        return userRepository.fetchLiveFeed(params.forceRefresh, params.onStart, params.onStop)
    }



    data class Params(val forceRefresh: Boolean, val onStart: ()->Unit, val onStop: ()->Unit)

}
