package app.usecase2

import repository.UserRepository
import datasource.ValueSource
import rx.RxCompletable
import javax.inject.Inject
import usecase.CompletableUseCase

/**
 * Completes when the repository's signOut completes; nothing is emitted, and params is unused.
 */
class GetFavorites @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : CompletableUseCase<Void?>(postExecutionThread) {

    override fun execute(params: Void?): RxCompletable {
        return fetchFavorites(params)
    }

    fun fetchFavorites(params: Void?): RxCompletable {
        return userRepository.signOut()
    }
}
