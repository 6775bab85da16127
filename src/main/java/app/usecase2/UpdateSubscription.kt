/*
 * Subscribes to a beacon through the repository, passing subscription, beaconId and key in that
 * order, and completes when that Completable does.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class UpdateSubscription @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<UpdateSubscription.Params>(postExecutionThread) {

    override fun buildCompletable(params: Params?): Completable {
        return when (params) {
            // Null params throws synchronously; a null key is not rejected and reaches
            // subscribeBeacon as null.
            null -> throw IllegalArgumentException("Params can't be null!")
            else -> userRepository.subscribeBeacon(params.subscription, params.beaconId, params.key)
        }
    }

    data class Params(val subscription: String, val beaconId: String, val key: String?) {
        companion object {
            /**
             * Same as calling the constructor; it adds no validation.
             */
            fun create(subscription: String, beaconId: String, key: String?): Params {
                return Params(subscription, beaconId, key)
            }
        }
    }
}
