package app.usecase2

import app.model.ContentModule
import repository.UserRepository
import datasource.ValueSource
import rx.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Emits the repository's rewards as ContentModule; params is unused, so callers may pass null.
 */
class GetRewards @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<ContentModule, Void?>(postExecutionThread) {

    override fun execute(params: Void?): Observable2<ContentModule> {
        return fetchRewards(params)
    }

    fun fetchRewards(params: Void?): Observable2<ContentModule> {
        return userRepository.getRewards()
    }
}
