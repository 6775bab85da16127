package app.usecase2

import app.model.HomeTray
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * A Single use case that fetches the [HomeTray] from the [UserRepository].
 *
 * @param userRepository The [UserRepository] to fetch from
 * @param postExecutionThread The [ValueSource] thread to execute on
 */
class GetUser @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource) : SingleUseCase<HomeTray, GetUser.Params>(postExecutionThread) {

    /**
     * Method called when this use case is executed.
     * @return a [w] of the [HomeTray] fetched from the [UserRepository]
     * @param params The [Params] to send off to the [UserRepository]. Ensure these
     * parameters are not `null`
     */
    override fun buildSingle(params: Params?): w<HomeTray> {
        // A null params throws IllegalArgumentException before the repository is called.
        params?.let {
            return userRepository.getBanner(forceRefresh = it.forceRefresh)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    /**
     * forceRefresh has no default, so every caller must choose it. It is passed to getBanner by
     * name.
     */
    data class Params constructor(val forceRefresh: Boolean)

}
