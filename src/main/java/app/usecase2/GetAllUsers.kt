package app.usecase2

import app.model.Discount
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

class GetAllUsers @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<List<Discount>, Void?>(postExecutionThread) {

    /**
     * No parameters are read, so null is accepted. The repository's Single is returned directly.
     */
    override fun buildSingle(params: Void?): w<List<Discount>> =
            userRepository.getCauses()
}
