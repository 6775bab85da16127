/*
 * Loads ticket holder content when start is called and exposes its load state together with the
 * home module view models mapped from it. The subscriber posts success with the object and sets
 * homeModules through the mapper, or logs the exception and posts an error.
 */
package app.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.TicketHolderContentObject
import app.usecase2.GetUserSettings
import app.viewmodel3.HomeModuleViewModelMapper
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import logging.Logger2
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class TicketHolderViewModel @Inject constructor(
        private val ticketHolderContent: GetUserSettings,
        private val homeModuleMapper: HomeModuleViewModelMapper) : BaseViewModel() {

    val ticketHolderState = MutableLiveData<Resource<TicketHolderContentObject>>()
    val homeModules = ObservableField<List<BaseHomeModuleViewModel>>()

    private fun loadTicketHolder() {
        // Loading is posted before each fetch, so observers see it ahead of the result.
        ticketHolderState.postValue(Resource(ResourceState.LOADING, null, null))
        ticketHolderContent.execute(TicketHolderSubscriber())
    }

    override fun onCleared() {
        ticketHolderContent.dispose()
    }

    override fun start() {
        loadTicketHolder()
    }

    inner class TicketHolderSubscriber : DisposableSingleObserver<TicketHolderContentObject>() {
        override fun onSuccess(ticketHolderContentObject: TicketHolderContentObject) {
            ticketHolderState.postValue(Resource(ResourceState.SUCCESS, ticketHolderContentObject, null))
            homeModules.set(homeModuleMapper.toViewModels(ticketHolderContentObject.content))
        }

        override fun onError(e: Throwable) {
            Logger2.tag("TicketHolderContent").logException(e)
            // The error state carries no throwable, so observers learn only that loading failed;
            // the exception itself reaches only the log.
            ticketHolderState.postValue(Resource(ResourceState.ERROR, null, null))
        }
    }
}
