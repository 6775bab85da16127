/*
 * Fetches a player overview for a player id and year, then exposes it as a Resource state plus
 * mapped list items. Twitter and Instagram links are built from whatever overview data
 * overviewState currently holds and sent through socialLinks as a label-and-value pair, so they
 * depend on a successful load having been posted first.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.model.PlayerOverview
import app.data3.stringOrEmpty
import app.viewmodel3.HomeModuleViewModelMapper
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import model.BaseViewModel
import model.TypedListItem
import usecase2.GetPlayerOverview
import io.reactivex.observers.DisposableSingleObserver

class PlayerSocialViewModel @Inject constructor(
        private val playerOverview: GetPlayerOverview,
        private val homeMapper: HomeModuleViewModelMapper
) : BaseViewModel() {

    val overviewState = MutableLiveData<Resource<PlayerOverview>>()
    val items = MutableLiveData<List<TypedListItem>>()
    val socialLinks = SingleEventLiveData<Pair<String, String>>()

    fun loadOverview(playerID: Int, nbaYear: String) {
        playerOverview.execute(PlayerOverviewSubscriber(), GetPlayerOverview.Params.create(playerID, nbaYear))
    }

    override fun onCleared() {
        super.onCleared()
        playerOverview.dispose()
    }

    override fun start() {
        // start only posts an idle state; nothing is fetched until loadOverview is called.
        overviewState.postValue(Resource.idle())
    }

    fun postTwitterLink() {
        val handleName = stringOrEmpty(overviewState.value?.data?.social?.twitter)
        // Every "@" is stripped before appending, so "@name" yields the Twitter base address
        // followed by "name".
        val formattedName = "https://twitter.com/" + handleName.replace("@", "")

        // The built address is sent only when the handle contains "@"; otherwise the raw handle is
        // posted unchanged, so "name" stays "name".
        socialLinks.postValue("Twitter" to if (handleName.contains("@")) formattedName else handleName)
    }

    fun postInstagramLink() {
        // A missing overview, social block or handle posts an empty string.
        socialLinks.postValue("Instagram" to overviewState.value?.data?.social?.instagram.orEmpty())
    }

    inner class PlayerOverviewSubscriber : DisposableSingleObserver<PlayerOverview>() {
        override fun onSuccess(t: PlayerOverview) {
            items.postValue(homeMapper.toViewModels(t.content))
            // Items are posted before the SUCCESS state.
            overviewState.postValue(Resource(ResourceState.SUCCESS, t, null))
        }

        override fun onError(e: Throwable) {
            // Unlike success, the throwable is kept in the ERROR resource.
            overviewState.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }
}
