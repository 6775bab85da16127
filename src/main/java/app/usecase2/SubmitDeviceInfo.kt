package app.usecase2

import app.venue.UserRepository
import datasource.ValueSource
import reactive.RxCompletable
import javax.inject.Inject
import usecase.CompletableUseCase

class SubmitDeviceInfo @Inject constructor(
    private val repository: UserRepository,
    postExecutionThread: ValueSource
) : CompletableUseCase<SubmitDeviceInfo.Params>(postExecutionThread) {
    override fun execute(params: Params?): RxCompletable {
        // A null params object throws from execute itself, so the failure happens at the call,
        // before any completable exists to subscribe to.
        return params?.run {
            repository.registerDeviceInfo(deviceModel, carrier, ecid)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    data class Params(
        val deviceModel: String,
        val carrier: String,
        val ecid: String
    ) {
        companion object Factory {
            fun create(deviceModel: String, carrier: String, ecid: String) =
                Params(deviceModel, carrier, ecid)
        }
    }
}
