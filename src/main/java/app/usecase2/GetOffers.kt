/*
 * Emits the repository's notification settings as a DataTransitContainer; params is never read, so
 * null is fine, and buildSingle simply defers to fetchOffers, which calls getNotificationSettings.
 */
package app.usecase2

import app.model.DataTransitContainer
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetOffers @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<DataTransitContainer, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<DataTransitContainer> {
        return fetchOffers(params)
    }

    fun fetchOffers(params: Void?): Single<DataTransitContainer> {
        return userRepository.getNotificationSettings()
    }
}
