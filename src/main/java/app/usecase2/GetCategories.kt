package app.usecase2

import app.model.MelmeTixEventObject
import repository.UserRepository
import datasource.ValueSource
import rx.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Emits the repository's amenities as one list of MelmeTixEventObject; params is unused, so
 * callers may pass null.
 */
class GetCategories @Inject constructor(
    private val userRepository: UserRepository,
    postExecutionThread: ValueSource
) : SingleUseCase<List<MelmeTixEventObject>, Void?>(postExecutionThread) {

    override fun execute(params: Void?): Observable2<List<MelmeTixEventObject>> {
        return fetchCategories(params)
    }

    fun fetchCategories(params: Void?): Observable2<List<MelmeTixEventObject>> {
        return userRepository.getAmenities()
    }
}
