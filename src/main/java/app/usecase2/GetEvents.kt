/*
 * Use case that fetches AppSettings through getAppConfig on the injected DaltaFenApi, passing
 * along a flag chosen by the caller.
 */
package app.usecase2

import app.model2.AppSettings
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetEvents @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource

) : SingleUseCase<AppSettings, GetEvents.Params>(postExecutionThread) {



    override fun buildSingle(params: Params?): Single<AppSettings> {
        // forceRefresh is a non-null Boolean, so this check fails only when params itself is null,
        // and both true and false pass through to getAppConfig.
        if (params?.forceRefresh == null) throw IllegalArgumentException("Params can't be null!")

        return userRepository.getAppConfig(params.forceRefresh)
    }



    data class Params(val forceRefresh: Boolean) {
        companion object SettingsRequest {
            /**
             * Plain factory, the same as Params(forceRefresh).
             */
            fun create(forceRefresh: Boolean) = Params(forceRefresh)
        }
    }

}
