/*
 * Loads the terms content once per start through termsOfService and exposes it for binding. The
 * exposed fields are a title, one HtmlTextViewModel per content block and a last-updated resource.
 * termsState moves from loading to success or error, and the bound fields are filled only on
 * success.
 */
package app.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.HtmlContent
import model.TypedListItem
import app.ui.StringResource
import usecase2.GetLeagueInfo
import com.daltafen.ui.state.ResourceState
import com.belravel.nba.warriors.R
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class TermsViewModel @Inject constructor(
        private val termsOfService: GetLeagueInfo) : BaseViewModel() {

    val title = ObservableField<String>()

    val terms = ObservableField<List<HtmlTextViewModel>>()

    val lastUpdated = ObservableField<StringResource>()

    val termsState = MutableLiveData<Resource<HtmlContent>>()
    private val termsItems = MutableLiveData<List<TypedListItem>>()

    override fun onCleared() {
        super.onCleared()
        termsOfService.dispose()
    }

    override fun start() {
        // Loading is posted before the request so views can show progress until TermsObserver
        // reports.
        termsState.postValue(Resource(ResourceState.LOADING, null, null))
        termsOfService.execute(TermsObserver())
    }

    inner class TermsObserver : DisposableSingleObserver<HtmlContent>() {

        /**
         * Keeps the content order and builds one view model per block; an empty content list
         * yields an empty list.
         */
        private fun mapTerms(terms: List<HtmlContent.HTMLContentData>): List<HtmlTextViewModel> {
            val termViewModels = ArrayList<HtmlTextViewModel>()

            terms.forEach {
                termViewModels.add(HtmlTextViewModel(it))
            }

            return termViewModels
        }

        override fun onSuccess(t: HtmlContent) {

            // The success state is set synchronously before the bound fields are filled from the
            // same content.
            termsState.value = Resource(ResourceState.SUCCESS, t, null)
            terms.set(mapTerms(t.content))
            title.set(t.title)
            // Stores the string resource together with the formatted date as its argument, leaving
            // the final text to be resolved where a context is available.
            lastUpdated.set(StringResource(R.string.privacy_tos_updated, t.getFormattedDate()))
        }

        override fun onError(e: Throwable) {
            // On error the title, terms and date keep whatever values they already held.
            termsState.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }
}
