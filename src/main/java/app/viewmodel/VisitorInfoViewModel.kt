/*
 * Loads visitor info items through GetRewards and shows them in viewModelsLiveData as section
 * headers and line rows. On success the full row list is built once and kept in listViewModel;
 * applyFilter rebuilds rows from items whose key contains the text, and reset shows the full list
 * again. Both need a successful load first, since the lateinit lists are only set there.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.Resource
import app.model.ContentModule
import app.model.ContentModule.ContentItem
import app.usecase2.GetRewards
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.isNumeric
import javax.inject.Inject
import model.BaseViewModel
import timber.log.Timber
import io.reactivex.observers.DisposableSingleObserver

class VisitorInfoViewModel @Inject constructor(private val visitorInformation : GetRewards
) : BaseViewModel()
{

    private lateinit var listVisitorInfo : List<ContentItem>
    private lateinit var listCopyViewModel : MutableList<ViewModel>
    private lateinit var listViewModel : List<ViewModel>

    /**
     * Sorts items by key and adds a header whenever a matching key's first character is not
     * numeric and differs from the last header, then one row per item. Keys "Bags", "Bikes",
     * "Cafe" give B, Bags, Bikes, C, Cafe. When a header follows earlier rows, the row just before
     * it gets lineVisible false.
     */
    private fun filterViewModels(filter: String? = null) : List<ViewModel> {
        var sectionName = ""

        return mutableListOf<ViewModel>().apply {
            listVisitorInfo.sortedBy {
                it.key
            }.forEachIndexed { index, contentItem ->
                val conditionsMet = when {
                    // Matching is a case-insensitive substring test on the key; a null filter
                    // keeps every item.
                    filter != null -> contentItem.key.toLowerCase().contains(filter.toLowerCase()) ?: false
                    else -> true
                }
                if (conditionsMet) {
                    val newSectionName = contentItem.key.first().toString()

                    if(!isNumeric(newSectionName) && newSectionName != sectionName) {
                        sectionName = newSectionName
                        add(SectionViewModel(sectionName))

                        if (size > 1) {
                            (this[this.size -2] as LineViewModel).lineVisible = false
                        }
                    }
                    add(LineViewModel(contentItem))
                }
            }
        }
    }

    fun reset(){
        // The posted list is a new mutable copy, so changes to it do not reach listViewModel.
        listCopyViewModel = listViewModel.toMutableList()
        viewModelsLiveData.postValue(Resource(ResourceState.SUCCESS, listCopyViewModel, null))
    }

    fun applyFilter(text : String) {
        val listCopyTemp = filterViewModels(text)
        listCopyViewModel = listCopyTemp.toMutableList()

        viewModelsLiveData.postValue(Resource(ResourceState.SUCCESS, listCopyViewModel, null))
    }

    val viewModelsLiveData = MutableLiveData<Resource<List<ViewModel>>>()
    val visitorInfoLiveData = MutableLiveData<ContentItem>()

    inner class VisitorInfoObserver : DisposableSingleObserver<ContentModule>(){
        override fun onSuccess(t: ContentModule) {

            // The raw items are kept so applyFilter can rebuild rows from them later.
            listVisitorInfo = t.content

            // precompute all viewModels that would appear
            listViewModel = filterViewModels()

            // initialise the copy
            listCopyViewModel = listViewModel.toMutableList()

            // show data
            viewModelsLiveData.postValue(Resource(ResourceState.SUCCESS, listViewModel, null))

        }
        override fun onError(e: Throwable) {
            Timber.tag("VisitorInfo").d(e)
            viewModelsLiveData.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }


    fun load() {
        viewModelsLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        // The use case runs with only the observer and no parameters.
        visitorInformation.execute(VisitorInfoObserver())
    }


    override fun onCleared() {
        super.onCleared()
        // Disposing the use case here stops its pending request once the view model is cleared.
        visitorInformation.dispose()
    }

    public override fun start() {
        // load posts loading again, so observers may get two loading states in a row.
        viewModelsLiveData.postValue(Resource(ResourceState.LOADING, null, null))
        load()
    }

}
