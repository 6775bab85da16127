/*
 * Emits the repository's config as a ContactScreen; params is unused and may be null, and
 * buildSingle returns whatever Single fetchProfile gets from getConfig.
 */
package app.usecase2

import app.model.ContactScreen
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetProfile @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<ContactScreen, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<ContactScreen> {
        return fetchProfile(params)
    }

    fun fetchProfile(params: Void?): Single<ContactScreen> {
        return userRepository.getConfig()
    }
}
