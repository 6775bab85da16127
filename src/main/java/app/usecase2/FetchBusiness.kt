package app.usecase2

import app.model.RetailStoreDetailsObject
import app.venue.UserRepository
import datasource.ValueSource
import em.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchBusiness @Inject constructor(private val repository: UserRepository,
                                        postExecutionThread: ValueSource) : SingleUseCase<RetailStoreDetailsObject, FetchBusiness.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Observable2<RetailStoreDetailsObject> {

        val businessId = params?.businessId
        // A null Params and a null businessId both throw. An empty string passes and reaches
        // getBusinessInfo.
        if (businessId == null) {
            throw IllegalArgumentException("Parameter businessId can't be null!")
        }

        return repository.getBusinessInfo(businessId)
    }

    data class Params(val businessId: String?) {
        companion object {
            /**
             * Accepts a null id. The check happens only when the use case builds.
             */
            fun create(businessId: String?) = Params(businessId)
        }
    }
}
