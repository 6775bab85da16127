/*
 * Fetches the privacy policy once start is called and exposes it both as a state LiveData and as a
 * bindable title, item list and footer. Loading is posted first; PrivacyPolicySubscriber then
 * builds one HtmlTextViewModel per content entry and a footer from a string resource plus the
 * formatted date, or posts the error.
 */
package app.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.HtmlContent
import app.ui.StringResource
import usecase2.LeagueUseCase
import com.daltafen.ui.state.ResourceState
import com.belravel.nba.warriors.R
import javax.inject.Inject
import model.BaseViewModel
import model.TypedListItem
import io.reactivex.observers.DisposableSingleObserver

class PrivacyPolicyViewModel @Inject constructor(private val privacyPolicy: LeagueUseCase) : BaseViewModel() {

    val title = ObservableField<String>()
    val policyItems = ObservableField<List<HtmlTextViewModel>>()

    val footer = ObservableField<StringResource>()

    private val stateLiveData = MutableLiveData<Resource<HtmlContent>>()

    val state: MutableLiveData<Resource<HtmlContent>>
        get() = stateLiveData

    private val itemsLiveData = MutableLiveData<List<TypedListItem>>()

    override fun onCleared() {
        super.onCleared()
        privacyPolicy.dispose()
    }

    override fun start() {
        stateLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        privacyPolicy.execute(PrivacyPolicySubscriber())
    }

    inner class PrivacyPolicySubscriber : DisposableSingleObserver<HtmlContent>() {
        private fun buildItems(list : List<HtmlContent.HTMLContentData>) : List<HtmlTextViewModel> {
            val items = arrayListOf<HtmlTextViewModel>()
            // Keeps the order of the content list; an empty list gives an empty item list.
            for(item: HtmlContent.HTMLContentData in list) {
                items.add(HtmlTextViewModel(item))
            }

            return items
        }

        override fun onSuccess(htmlContent: HtmlContent) {
            // Unlike the other updates here this sets the value synchronously, which LiveData
            // allows only on the main thread, so onSuccess must be delivered there.
            stateLiveData.value = Resource(ResourceState.SUCCESS, htmlContent, null)
            policyItems.set(buildItems(htmlContent.content))
            title.set(htmlContent.title)
            footer.set(StringResource(R.string.privacy_tos_updated, htmlContent.getFormattedDate()))
        }

        override fun onError(e: Throwable) {
            stateLiveData.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }
}
