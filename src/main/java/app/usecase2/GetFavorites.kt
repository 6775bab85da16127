/*
 * Completes when the repository's signOut Completable completes; buildCompletable ignores params,
 * so callers may pass null, and delegates to fetchFavorites, which can also be called directly.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class GetFavorites @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<Void?>(postExecutionThread) {

    override fun buildCompletable(params: Void?): Completable {
        return fetchFavorites(params)
    }

    fun fetchFavorites(params: Void?): Completable {
        return userRepository.signOut()
    }
}
