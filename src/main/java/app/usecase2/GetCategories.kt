package app.usecase2

import app.model.MelmeTixEventObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Emits the repository's amenities as one list of MelmeTixEventObject; params is unused, so
 * callers may pass null.
 */
class GetCategories @Inject constructor(
    private val userRepository: DaltaFenApi,
    postExecutionThread: ValueSource
) : SingleUseCase<List<MelmeTixEventObject>, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<List<MelmeTixEventObject>> {
        return fetchCategories(params)
    }

    fun fetchCategories(params: Void?): Single<List<MelmeTixEventObject>> {
        return userRepository.getAmenities()
    }
}
