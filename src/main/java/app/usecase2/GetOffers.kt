package app.usecase2

import app.model.DataTransitContainer
import repository.UserRepository
import datasource.ValueSource
import rx.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Emits the repository's notification settings as DataTransitContainer; params is unused, so
 * callers may pass null.
 */
class GetOffers @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<DataTransitContainer, Void?>(postExecutionThread) {

    override fun execute(params: Void?): Observable2<DataTransitContainer> {
        return fetchOffers(params)
    }

    fun fetchOffers(params: Void?): Observable2<DataTransitContainer> {
        return userRepository.getNotificationSettings()
    }
}
