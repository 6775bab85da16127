/*
 * Fetches one business's details on demand and reports loading, success or error through
 * detailsLiveData. start does nothing, so loadStoreDetails must be called with a business id.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.RetailStoreDetailsObject
import app.usecase2.FetchBusiness
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import logging.Logger2
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class RetailStoreDetailsViewModel  @Inject constructor(private val retailStoreDetails: FetchBusiness):BaseViewModel(){
	val detailsLiveData = MutableLiveData<Resource<RetailStoreDetailsObject>>()

	override fun onCleared() {
		super.onCleared()
		retailStoreDetails.dispose()
	}

	override fun start() {
		
	}

	fun loadStoreDetails(businessId: String) {
		// LOADING is posted before the request runs, so observers receive it ahead of either
		// result.
		detailsLiveData.postValue(Resource(ResourceState.LOADING, null, null))
		retailStoreDetails.execute(DetailsSubscriber(), FetchBusiness.Params.create(businessId))
	}

	inner class DetailsSubscriber : DisposableSingleObserver<RetailStoreDetailsObject>() {
		override fun onError(e: Throwable) {
			// Errors are logged under a fixed tag before being posted.
			Logger2.tag("RetailStoreDetails").d(e)
			detailsLiveData.postValue(Resource.error(e))
		}

		override fun onSuccess(t: RetailStoreDetailsObject) {
			detailsLiveData.postValue(Resource.success(t))
		}
	}
}
