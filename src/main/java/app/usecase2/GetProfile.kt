package app.usecase2

import app.model.ContactScreen
import repository.UserRepository
import datasource.ValueSource
import rx.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Emits the repository's config as ContactScreen; params is unused, so callers may pass null.
 */
class GetProfile @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<ContactScreen, Void?>(postExecutionThread) {

    override fun execute(params: Void?): Observable2<ContactScreen> {
        return fetchProfile(params)
    }

    fun fetchProfile(params: Void?): Observable2<ContactScreen> {
        return userRepository.getConfig()
    }
}
