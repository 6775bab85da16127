/*
 * Use case with no parameters: buildSingle delegates to a private helper that returns the
 * repository's getFoodMenus Single, a list of PurchaseOrder.
 */
package app.usecase2

import app.model.PurchaseOrder
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchItemList @Inject constructor(private val repository: DaltaFenApi,
                                        postExecutionThread: ValueSource) : SingleUseCase<List<PurchaseOrder>, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<List<PurchaseOrder>> {
        return fetchList(params)
    }

    /**
     * Nothing is filtered or mapped, so an empty list from the repository stays empty.
     */
    private fun fetchList(params: Void?): Single<List<PurchaseOrder>> {
        return repository.getFoodMenus()
    }
}
