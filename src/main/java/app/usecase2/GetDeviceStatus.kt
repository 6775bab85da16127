package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * A Single use case implementation which asks the [DaltaFenApi]
 * for the status of a device.
 *
 * @property userRepository the repository queried for the device.
 */
class GetDeviceStatus @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource) :
        SingleUseCase<String, GetDeviceStatus.Params>(postExecutionThread) {

    /**
     * Call the [DaltaFenApi]'s getDeviceToken() method for the given device.
     *
     * @param params [Params params] object is inspected to see if the contract parameters
     * are nonnull before calling the method.
     */
    override fun buildSingle(params: Params?): Single<String> {
        // A null params throws IllegalArgumentException here instead of returning a failed Single.
        return params?.let {
            // apply hands back the repository's Single unchanged, and the return inside it becomes
            // the method's result. The elvis throw runs only when params is null.
            userRepository.getDeviceToken(it.deviceId).apply {
                return this
            }
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    /**
     * A data model grouping for the deviceID token.
     *
     * @property deviceId, the string token for the device
     */
    data class Params(val deviceId: String) {
        companion object Factory {
            fun create(deviceId: String): Params =
                    Params(deviceId)
        }
    }
}
