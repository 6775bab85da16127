/*
 * Registers the device's model, carrier and ecid with the repository, as a completable use case.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class SubmitDeviceInfo @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : CompletableUseCase<SubmitDeviceInfo.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // Only a null Params throws. The three fields are non-null Strings, so empty strings pass
        // through without any check.
        return params?.run {
            repository.registerDeviceInfo(deviceModel, carrier, ecid)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    data class Params(
        val deviceModel: String,
        val carrier: String,
        val ecid: String
    ) {
        /**
         * Factory.create is a named alternative to the constructor and takes its arguments in the
         * same order.
         */
        companion object Factory {
            fun create(deviceModel: String, carrier: String, ecid: String) =
                Params(deviceModel, carrier, ecid)
        }
    }
}
