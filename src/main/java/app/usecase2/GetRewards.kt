/*
 * Emits the repository's rewards as one ContentModule; params is unused so callers may pass null,
 * and buildSingle returns the Single that fetchRewards gets from getRewards.
 */
package app.usecase2

import app.model.ContentModule
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetRewards @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<ContentModule, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<ContentModule> {
        return fetchRewards(params)
    }

    fun fetchRewards(params: Void?): Single<ContentModule> {
        return userRepository.getRewards()
    }
}
