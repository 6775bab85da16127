/*
 * Loads discount history items through GetItemsByType with the "foodbev" type and publishes them
 * to discountsLiveData as a loading, success or error Resource. start calls loadDiscounts, which
 * posts loading before running the request, and the inner observer then posts the list newest
 * first or the error.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.DiscountHistoryObject
import app.usecase2.GetItemsByType
import app.data3.stringOrEmpty
import com.daltafen.ui.utils.parseDateTime
import javax.inject.Inject
import model.SessionViewModel
import io.reactivex.observers.DisposableSingleObserver

class DiscountsViewModel @Inject constructor(private val getDiscounts : GetItemsByType) : SessionViewModel() {

    val discountsLiveData = MutableLiveData<Resource<List<DiscountHistoryObject>>>()

    fun loadDiscounts() {
        discountsLiveData.postValue(Resource.loading())
        getDiscounts.execute(DiscountsObserver(), GetItemsByType.Params("foodbev"))
    }

    inner class DiscountsObserver : DisposableSingleObserver<List<DiscountHistoryObject>>() {
        override fun onSuccess(t: List<DiscountHistoryObject>) {
            // The sort key is the parsed date of each item, with a null date passed through
            // stringOrEmpty before parsing.
            discountsLiveData.postValue(Resource.success(t.sortedByDescending { parseDateTime(it.date.stringOrEmpty()) }))
        }
        override fun onError(e: Throwable) { discountsLiveData.postValue(Resource.error(e)) }
    }

    override fun start() {
        loadDiscounts()
    }

}
