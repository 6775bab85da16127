package app.usecase2

import app.model.MarchByCityObject
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

class GetAccountStatus @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<MarchByCityObject, Void?>(postExecutionThread) {

    /**
     * No parameters are read, so null is accepted. The repository's Single is returned without
     * changes.
     */
    override fun buildSingle(params: Void?): w<MarchByCityObject> =
            userRepository.getProfileMenu()

}
