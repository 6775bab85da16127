/*
 * Asks the repository to remove a device by its id, as a completable use case.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class FetchDeviceData @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : CompletableUseCase<FetchDeviceData.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // Rejects both a missing Params and an empty deviceId, so Params("") throws just as null
        // does. After the null check, params is smart-cast, so params.deviceId needs no further
        // guard.
        return if (params?.deviceId == null || params.deviceId.isEmpty()) {
            throw IllegalArgumentException("Parameter deviceId can't be null!")
        } else {
            repository.removeDevice(params.deviceId)
        }
    }

    data class Params(val deviceId: String)
}
