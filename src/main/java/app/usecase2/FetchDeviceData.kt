package app.usecase2

import app.venue.UserRepository
import datasource.ValueSource
import reactive.RxCompletable
import javax.inject.Inject
import usecase.CompletableUseCase

class FetchDeviceData @Inject constructor(
    private val repository: UserRepository,
    postExecutionThread: ValueSource
) : CompletableUseCase<FetchDeviceData.Params>(postExecutionThread) {
    override fun execute(params: Params?): RxCompletable {
        // An empty deviceId is rejected too. The null check only covers null params, because
        // deviceId itself is non-nullable.
        return if (params?.deviceId == null || params.deviceId.isEmpty()) {
            throw IllegalArgumentException("Parameter deviceId can't be null!")
        } else {
            repository.removeDevice(params.deviceId)
        }
    }

    data class Params(val deviceId: String)
}
