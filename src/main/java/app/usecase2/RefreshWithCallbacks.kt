package app.usecase2

import app.model.AppConfig
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

class RefreshWithCallbacks @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<AppConfig, RefreshWithCallbacks.Params>(postExecutionThread) {


    override fun buildSingle(params: Params?): w<AppConfig> {
        if (params == null) throw IllegalArgumentException("Parameters can't be null!")
        return userRepository.fetchLiveFeed(params.forceRefresh, params.onStart, params.onStop)
    }



    /**
     * onStart and onStop are handed unchanged to fetchLiveFeed; when or whether they run is
     * decided by the repository.
     */
    data class Params(val forceRefresh: Boolean, val onStart: ()->Unit, val onStop: ()->Unit)

}
