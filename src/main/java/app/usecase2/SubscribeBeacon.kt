/*
 * Completable use case that forwards a beacon subscription request to the repository's
 * subscribeBeacon call.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class SubscribeBeacon @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
): CompletableUseCase<SubscribeBeacon.Params>(postExecutionThread){

    override fun buildCompletable(params: Params?): Completable {
        params?.let {
            // Argument order differs from Params: Params(beaconId = "b1", subscription = "s1", key
            // = "k") calls subscribeBeacon("s1", "b1", "k"). Null params throw before any
            // Completable exists.
            return userRepository.subscribeBeacon(it.subscription, it.beaconId, it.key)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    data class Params(val beaconId: String,
                      val subscription: String,
                      val key: String)
}
