/*
 * Completable use case that links a profile by passing the user token, nickname and profile id to
 * the repository's linkProfile call.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class UpdateProfile @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<UpdateProfile.Params>(postExecutionThread) {

    override fun buildCompletable(params: Params?): Completable {
        // Only a null Params object throws; nickname and profileId may each be null and are
        // forwarded as they are, while userToken is non-null by type.
        params?.let {
            return userRepository.linkProfile(it.userToken, it.nickname, it.profileId)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    data class Params(val userToken: String,
                      val nickname: String?,
                      val profileId: String?)
}
