/*
 * Loads two sets of data for a transit info screen and exposes each as LiveData of Resource
 * states. start posts LOADING for the transport list and the info panel, then runs the
 * GetPromotions and GetOffers use cases. Each use case has its own inner observer that posts
 * success or error back. The transport result also feeds primaryTitle, and picking a transport
 * into selectedTransport drives imageModule.
 */
package com.daltafen.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.daltafen.ui.state.ResourceState
import app.data2.Resource
import app.model.DataTransitContainer
import app.model.ImageModule
import app.model.TransportationList
import app.location.SingleEventLiveData
import model.BaseViewModel
import app.usecase2.GetOffers
import app.usecase2.GetPromotions
import app.viewmodel.InfoViewModel
import app.viewmodel.ItemDetailViewModel
import javax.inject.Inject
import io.reactivex.observers.DisposableSingleObserver

class ChaseInfoViewModel @Inject constructor(getTransportation: GetPromotions,
                                             getTransitInformation: GetOffers)
    : BaseViewModel() {

    private val transportation = getTransportation

    private val transitInformation = getTransitInformation

    val transports = MutableLiveData<Resource<List<ItemDetailViewModel>>>()

    val transitInfo = MutableLiveData<Resource<InfoViewModel>>()

    val primaryTitle = MutableLiveData<Resource<String>>()

    private val loadEvent = SingleEventLiveData<Unit>()

    /**
     * Wraps each transport one-to-one and keeps the list order.
     */
    private fun toTransportModels(transports: List<TransportationList.Transportation>): List<ItemDetailViewModel> {
        return transports.map {
            ItemDetailViewModel(it)
        }
    }

    val selectedTransport = MutableLiveData<TransportationList.Transportation>()

    /**
     * This is derived from selectedTransport, so it emits nothing until a transport is set and is
     * rebuilt on each new selection.
     */
    val imageModule: LiveData<ImageModule> = selectedTransport.map {
        // Only the image is shown, so the module carries the transport's body image alone.
        ImageModule(filter = "", src = it.bodyImage, date = "", caption = "", photoCredit = "", shareUrl = "", title = "")
    }

    override fun start() {
        // Loading is posted before the use cases run, so observers see a loading state until the
        // subscribers below post a result.
        transports.postValue(Resource(ResourceState.LOADING, null, null))
        transitInfo.postValue(Resource(ResourceState.LOADING, null, null))
        transportation.execute(TransportsSubscriber())
        transitInformation.execute(TransitInfoSubscriber())
    }

    inner class TransitInfoSubscriber : DisposableSingleObserver<DataTransitContainer>() {
        override fun onSuccess(t: DataTransitContainer) {
            // Only the first content entry is used. A null or empty content list falls through to
            // an error that carries no throwable.
            val content = t.content?.firstOrNull()
            if (content != null) {
                transitInfo.postValue(Resource.success(InfoViewModel(content.title, content.body, content.iconUrl)))
            } else {
                transitInfo.postValue(Resource.error(null))
            }
        }

        override fun onError(e: Throwable) {
            transitInfo.postValue(Resource.error(e))
        }
    }

    inner class TransportsSubscriber : DisposableSingleObserver<TransportationList>() {
        override fun onSuccess(t: TransportationList) {
            transports.postValue(Resource.success(toTransportModels(t.transports)))
            // Post the first non-blank transit link as the primary title
            t.transports.forEach {
                // forEach is inline, so this return leaves onSuccess at the first match. With
                // links "", " ", "a", only "a" is posted. If every link is blank, primaryTitle
                // gets no value on success.
                if (it.liveTransitLink.isNotBlank()) {
                    primaryTitle.postValue(Resource.success(it.liveTransitLink))
                    return
                }
            }

        }

        override fun onError(e: Throwable) {
            // A failed load marks both the list and the title as errors with the same throwable.
            transports.postValue(Resource.error(e))
            primaryTitle.postValue(Resource.error(e))
        }
    }
}
