/*
 * Checks that a business id is present and returns the repository's getBusinessInfo Single; the
 * ValueSource is only passed to the SingleUseCase constructor.
 */
package app.usecase2

import app.model.RetailStoreDetailsObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchBusiness @Inject constructor(private val repository: DaltaFenApi,
                                        postExecutionThread: ValueSource) : SingleUseCase<RetailStoreDetailsObject, FetchBusiness.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<RetailStoreDetailsObject> {

        // Copying into a local val lets the null check smart-cast it to String; null params and a
        // null id both throw here, before any Single exists.
        val businessId = params?.businessId
        if (businessId == null) {
            throw IllegalArgumentException("Parameter businessId can't be null!")
        }

        return repository.getBusinessInfo(businessId)
    }

    data class Params(val businessId: String?) {
        companion object {
            fun create(businessId: String?) = Params(businessId)
        }
    }
}
