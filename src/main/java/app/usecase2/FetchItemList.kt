package app.usecase2

import app.model.PurchaseOrder
import app.venue.UserRepository
import datasource.ValueSource
import em.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchItemList @Inject constructor(private val repository: UserRepository,
                                        postExecutionThread: ValueSource) : SingleUseCase<List<PurchaseOrder>, Void?>(postExecutionThread) {

    /**
     * Takes no input. params is never read, and the result is whatever list
     * repository.getFoodMenus emits.
     */
    override fun buildSingle(params: Void?): Observable2<List<PurchaseOrder>> {
        return fetchList(params)
    }

    private fun fetchList(params: Void?): Observable2<List<PurchaseOrder>> {
        return repository.getFoodMenus()
    }
}
