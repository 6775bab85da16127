package app.usecase2

import app.model.HomeTray
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * A Single use case that fetches the [HomeTray] from the [DaltaFenApi].
 *
 * @param userRepository The [DaltaFenApi] to fetch from
 * @param postExecutionThread The [ValueSource] thread to execute on
 */
class GetUser @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource) : SingleUseCase<HomeTray, GetUser.Params>(postExecutionThread) {

    /**
     * Method called when this use case is executed.
     * @return a [w] of the [HomeTray] fetched from the [DaltaFenApi]
     * @param params The [Params] to send off to the [DaltaFenApi]. Ensure these
     * parameters are not `null`
     */
    override fun buildSingle(params: Params?): Single<HomeTray> {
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
