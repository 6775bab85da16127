/*
 * Loads media-member content through the FetchSettings use case and publishes it twice: as a
 * Resource state and as home-module view models produced by the mapper. Calling start posts
 * LOADING, then the inner subscriber posts SUCCESS or ERROR when the single completes, and
 * onCleared disposes the use case.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.MediaMemberContent
import app.usecase2.FetchSettings
import app.viewmodel3.HomeModuleViewModelMapper
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import logging.Logger2
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class MediaMemberViewModel @Inject constructor(
        private val mediaMemberContent: FetchSettings,
        private val homeModuleMapper: HomeModuleViewModelMapper
) : BaseViewModel() {

    val contentState = MutableLiveData<Resource<MediaMemberContent>>()
    val moduleList = MutableLiveData<List<BaseHomeModuleViewModel>>()

    private fun loadContent() {
        // LOADING is posted before execute so observers see it ahead of any result.
        contentState.postValue(Resource(ResourceState.LOADING, null, null))
        mediaMemberContent.execute(MediaMemberContentSubscriber())
    }

    override fun start() {
        loadContent()
    }

    override fun onCleared() {
        mediaMemberContent.dispose()
    }

    inner class MediaMemberContentSubscriber : DisposableSingleObserver<MediaMemberContent>() {
        override fun onSuccess(t: MediaMemberContent) {
            contentState.postValue(Resource(ResourceState.SUCCESS, t, null))
            moduleList.postValue(homeModuleMapper.toViewModels(t.content))
        }

        override fun onError(e: Throwable) {
            Logger2.getLogger("MediaMemberContent").logWarning(e)
            // The ERROR resource carries no throwable; the cause is only logged.
            contentState.postValue(Resource(ResourceState.ERROR, null, null))
        }

    }
}
