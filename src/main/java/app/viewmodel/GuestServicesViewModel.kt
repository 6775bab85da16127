/*
 * Loads guest-services content and designated-driver info through two use cases and exposes the
 * results to the UI as LiveData. Guest loading runs on start() and again whenever userLiveData
 * reports a user with data. Its observer fills guests, contacts, footer and the text fields, and
 * moves combinedState to SUCCESS or ERROR. Designated-driver data loads when loadDesignatedDriver
 * is called and fills its own Resource plus the title, subtitle, image, description and tags. Both
 * use cases are disposed in onCleared.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.ArticleObject
import app.model.DesignatedDriverObject
import app.ui.StringResource
import app.usecase2.GetVenueInfo
import app.usecase2.GetUserAccount
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.htmlToTrimmedText
import com.belravel.nba.warriors.R
import javax.inject.Inject
import logging.Logger2
import model.SessionViewModel
import io.reactivex.observers.DisposableSingleObserver

class GuestServicesViewModel @Inject constructor(
        private val visitorInformation: GetVenueInfo,
        private val designatedDriverProgram: GetUserAccount
) : SessionViewModel() {
    val guests = MutableLiveData<Resource<List<CardSummaryViewModel>>>()
    val contacts = MutableLiveData<Resource<List<CardDetailViewModel>>>()
    /**
     * This is a MediatorLiveData so it can observe userLiveData. Its value carries only a status,
     * because every post here has null data.
     */
    val combinedState = MediatorLiveData<Resource<Any>>()
    val designatedDriver = MutableLiveData<Resource<DesignatedDriverObject>>()
    val title = MutableLiveData<String>("")
    val subtitle = MutableLiveData<String>("")
    val description = MutableLiveData<String>("")
    val imageUrl = MutableLiveData<String>("")
    val tags = MutableLiveData<List<DesignatedDriverObject.CTA>>(emptyList())
    val footer = MutableLiveData<String>()
    val htmlText = MutableLiveData<CharSequence>()
    val hasText = MutableLiveData<Boolean>()
    val selectedGuest = MutableLiveData<ArticleObject.DataGuest>()
    val selectedContact = MutableLiveData<ArticleObject.DataContact>()
    private val uidLabel = MutableLiveData<StringResource>()

    init {
        combinedState.addSource(userLiveData) {
            // User updates without data are ignored. A signed-in user posts the uid label, puts
            // contacts and combinedState back to LOADING and loads them again.
            userLiveData.value?.data?.let {
                uidLabel.postValue(StringResource(R.string.uid, it.id))
                setLoading()
                loadGuests()
            }
        }
    }

    /**
     * Maps each contact to its own card view model and keeps the list order.
     */
    private fun List<ArticleObject.DataContact>.toContactItems(): List<CardDetailViewModel> {
        return map { CardDetailViewModel(it) }
    }

    private fun List<ArticleObject.DataGuest>.toGuestItems(): List<CardSummaryViewModel> {
        return map { CardSummaryViewModel(it) }
    }

    fun setLoading() {
        // Guests is not reset here; loadGuests posts LOADING for guests itself.
        contacts.postValue(Resource(ResourceState.LOADING, null, null))
        combinedState.postValue(Resource(ResourceState.LOADING, null, null))
    }

    fun loadDesignatedDriver() {
        designatedDriver.postValue(Resource(ResourceState.LOADING, null, null))
        designatedDriverProgram.execute(DesignatedDriverObserver())
    }


    fun loadGuests() {
        guests.postValue(Resource(ResourceState.LOADING, null, null))
        visitorInformation.execute(GuestsObserver())
    }

    inner class GuestsObserver : DisposableSingleObserver<ArticleObject>() {
        override fun onSuccess(t: ArticleObject) {
            // Every field is set with postValue, so this callback can run on any thread.
            guests.postValue(Resource(ResourceState.SUCCESS, t.content.toGuestItems(), null))
            combinedState.postValue(Resource(ResourceState.SUCCESS, null, null))
            footer.postValue(t.title)
            htmlText.postValue(htmlToTrimmedText(t.body))
            // hasText comes from the length of the raw body, not from the converted htmlText.
            hasText.postValue((t.body.length) > 0)
            contacts.postValue(Resource(ResourceState.SUCCESS, t.contactInformation.toContactItems(), null))
        }

        override fun onError(e: Throwable) {
            // The error is logged at debug level, and the same throwable goes into all three
            // Resources.
            Logger2.tag("GuestServices").debug(e)
            guests.postValue(Resource(ResourceState.ERROR, null, e))
            contacts.postValue(Resource(ResourceState.ERROR, null, e))
            combinedState.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    inner class DesignatedDriverObserver : DisposableSingleObserver<DesignatedDriverObject>() {
        override fun onSuccess(t: DesignatedDriverObject) {
            designatedDriver.postValue(Resource(ResourceState.SUCCESS, t, null))
            title.postValue(t.title)
            subtitle.postValue(t.subtitle)
            imageUrl.postValue(t.body)
            description.postValue(t.sponsorLogoImage)
            tags.postValue(t.cta)
        }

        override fun onError(e: Throwable) {
            // On error only the Resource changes; title, subtitle and the other fields keep their
            // earlier values.
            designatedDriver.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    override fun onCleared() {
        super.onCleared()
        visitorInformation.dispose()
        designatedDriverProgram.dispose()
    }

    override fun start() {
        super.start()
        // All three states are put in LOADING before the request starts.
        guests.postValue(Resource(ResourceState.LOADING, null, null))
        contacts.postValue(Resource(ResourceState.LOADING, null, null))
        combinedState.postValue(Resource(ResourceState.LOADING, null, null))
        loadGuests()
        setLoading()
    }
}
