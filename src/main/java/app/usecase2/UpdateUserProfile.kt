/*
 * Creates or updates a user through the repository from a CreateUpdateUserObject and emits the
 * resulting UserObject.
 */
package app.usecase2

import app.model.CreateUpdateUserObject
import app.model.UserObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class UpdateUserProfile @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : SingleUseCase<UserObject, UpdateUserProfile.Params>(postExecutionThread) {
    override fun buildSingle(params: Params?): Single<UserObject> {
        // Throws if Params or its createUpdateUserObject is null. So
        // UpdateUserParamsFactory.create(null) builds fine, but it fails once buildSingle runs.
        return params?.createUpdateUserObject?.let { repository.createOrUpdateUser(it) }
            ?: throw IllegalArgumentException("Params can 't be null!")
    }

    data class Params(val createUpdateUserObject: CreateUpdateUserObject?) {
        /**
         * The companion is named UpdateUserParamsFactory instead of Factory, so Java callers reach
         * it as Params.UpdateUserParamsFactory.
         */
        companion object UpdateUserParamsFactory {
            fun create(userObjectCreate: CreateUpdateUserObject?) = Params(userObjectCreate)
        }
    }
}
