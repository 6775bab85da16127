/*
 * Holds the state behind an event details screen: it loads one event by id and publishes it in
 * eventDetailsState as a loading, success or error Resource. From that event it works out the main
 * button's label, action code, visibility and enabled flag, and the visibility and enabled flags
 * for four groups of links. eventId must be set before start(), which posts LOADING and runs
 * GetEventById; EventDetailsObserver later posts SUCCESS or ERROR and recomputes the buttons and
 * links. toggleAttending and toggleRemindMe send the inverted flag to their use cases, and only
 * their completion observers flip the cached flag and redraw the buttons. onCleared disposes all
 * four use cases.
 */
package app.viewmodel

import android.app.Application
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import io.reactivex.observers.DisposableCompletableObserver
import logging.Logger2
import app.model.EventDetails
import app.ui.StringResource
import app.usecase2.GetEventById
import app.usecase2.SaveEvent
import app.usecase2.SetEventAttendance
import app.usecase2.SetEventReminder
import app.util.booleanOrFalse
import app.data3.stringOrEmpty
import app.data3.booleanOrFalse as sportsBooleanOrFalse
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.formatDisplayText
import com.daltafen.ui.utils.isTicketsSdkReady
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.belravel.nba.warriors.R
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject

/**
 * The four use cases live as long as the ViewModel and are disposed together in onCleared; context
 * is handed to AndroidViewModel.
 */
class EventDetailsViewModel @Inject constructor(
        private val context: Application,
        private val eventDetails: GetEventById,
        private val attendingEvent: SetEventAttendance,
        private val remindMeEvent: SetEventReminder,
        private val bookmarkEvent: SaveEvent
) : AndroidViewModel(context) {
    /**
     * The toggle observers and refreshButtons change flags on the data object inside this LiveData
     * directly and never post a new value, so observers of this LiveData are not told about those
     * changes.
     */
    val eventDetailsState: MutableLiveData<Resource<EventDetails>> = MutableLiveData()
    var messageLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Must be set before start(); GetEventById, SetEventAttendance and SetEventReminder all
     * receive it unchanged.
     */
    var eventId = ""

    val buttonText = ObservableField<StringResource>()
    /**
     * Action code from the companion constants that goes with the current label; it stays
     * ACTION_ATTENDING until setButtonState first runs.
     */
    var buttonAction: Int = ACTION_ATTENDING

    /**
     * The button starts hidden and disabled and stays that way until updateButtons gets a non-null
     * event.
     */
    val buttonVisible = ObservableBoolean(false)
    val buttonEnabled = ObservableBoolean(false)

    /**
     * Writes label, visibility, action and enabled state in one place so they always describe the
     * same state; every call in updateButtons passes visible = true, so the default of false is
     * never used there.
     */
    private fun setButtonState(@StringRes stringResource: Int = R.string.i_am_going, action: Int = ACTION_GOING, visible: Boolean = false, enabled: Boolean = true) {
        this.buttonText.set(StringResource(stringResource))
        this.buttonVisible.set(visible)
        this.buttonAction = action
        this.buttonEnabled.set(enabled)
    }

    /**
     * Each helper shows a link from whether a field has text; with a null event every field reads
     * null, so every flag is posted as false.
     */
    private fun updateLinks(eventDetails: EventDetails?) {
        updatePrimaryLinks(eventDetails)
        updateTicketLinks(eventDetails)
        updateVideoLinks(eventDetails)
        updateWebLinks(eventDetails)
    }

    /**
     * Example: blank ticketInfo with a ticketPrice set gives primary hidden, secondary visible and
     * primary enabled, because enabled only needs one of the two fields.
     */
    private fun updatePrimaryLinks(eventDetails: EventDetails?) {
        val ticketInfo = eventDetails?.ticketInfo
        val ticketPrice = eventDetails?.ticketPrice

        // postValue can be called from any thread; the new values reach observers later on the
        // main thread.
        primaryLinkVisible.postValue(ticketInfo.isNullOrBlank().not())
        secondaryLinkVisible.postValue(ticketPrice.isNullOrBlank().not())
        primaryLinkEnabled.postValue(ticketInfo.isNullOrBlank().not() || ticketPrice.isNullOrBlank().not())
    }

    /**
     * Same rule as the primary links, using date and dateDescription.
     */
    private fun updateTicketLinks(eventDetails: EventDetails?) {
        val date = eventDetails?.date
        val dateDescription = eventDetails?.dateDescription

        ticketLinkVisible.postValue(date.isNullOrBlank().not())
        ticketSecondaryVisible.postValue(dateDescription.isNullOrBlank().not())
        ticketLinkEnabled.postValue(date.isNullOrBlank().not() || dateDescription.isNullOrBlank().not())
    }

    /**
     * Same rule again, using locationName and locationDescription.
     */
    private fun updateVideoLinks(eventDetails: EventDetails?) {
        val locationName = eventDetails?.locationName
        val locationDescription = eventDetails?.locationDescription

        videoLinkVisible.postValue(locationName.isNullOrBlank().not())
        videoSecondaryVisible.postValue(locationDescription.isNullOrBlank().not())
        videoLinkEnabled.postValue(locationName.isNullOrBlank().not() || locationDescription.isNullOrBlank().not())
    }

    /**
     * The web link has only a visibility flag and no enabled flag.
     */
    private fun updateWebLinks(eventDetails: EventDetails?) {
        val about = eventDetails?.about

        webLinkVisible.postValue(about.isNullOrBlank().not())
    }

    /**
     * Sends the opposite of the cached isAttending; the cached flag itself stays unchanged until
     * AttendingCompletion.onComplete flips it.
     */
    fun toggleAttending() {
        attendingEvent.execute(AttendingCompletion(), SetEventAttendance.Params(eventId, !(eventDetailsState.value?.data?.isAttending.booleanOrFalse)))
    }

    fun toggleRemindMe() {
        remindMeEvent.execute(RemindMeCompletion(), SetEventReminder.Params(eventId, !(eventDetailsState.value?.data?.isReminded.booleanOrFalse)))
    }


    /**
     * An inner class so it can reach eventDetailsState; on error it only logs, leaving the cached
     * flag and the buttons as they were.
     */
    inner class AttendingCompletion : DisposableCompletableObserver() {

        override fun onComplete() {
            // When no event is loaded the ?. chain skips the assignment, and updateButtons then
            // does nothing with null.
            eventDetailsState.value?.data?.isAttending = !(eventDetailsState.value?.data?.isAttending.sportsBooleanOrFalse())
            updateButtons(eventDetailsState.value?.data)
        }

        override fun onError(e: Throwable) {
            Logger2.tag(TAG).error(e)
        }
    }

    /**
     * Same flow as AttendingCompletion, but for isReminded.
     */
    inner class RemindMeCompletion : DisposableCompletableObserver() {

        override fun onComplete() {
            eventDetailsState.value?.data?.isReminded = !(eventDetailsState.value?.data?.isReminded.sportsBooleanOrFalse())
            updateButtons(eventDetailsState.value?.data)
        }

        override fun onError(e: Throwable) {
            Logger2.tag(TAG).error(e)
        }
    }

    /**
     * Picks exactly one button state: no ticket needed gives "going"; sold out gives a disabled
     * sold-out button; tickets not yet available gives remind-me; otherwise the label depends on
     * tickets SDK readiness and isAttending. Null input changes nothing, not even bookmarkedState.
     */
    fun updateButtons(eventDetails: EventDetails?) {

        eventDetails?.run {
            // Purchase buttons are enabled only when ticketProviderId is non-empty; otherwise they
            // stay visible but disabled.
            val showPurchaseContactInfo = ticketProviderId.isNotEmpty()
            if (!isTicketRequired) {
                setButtonState(R.string.i_am_going, ACTION_GOING, visible = true, enabled = true)
                // remindMeChecked follows isAttending here and isReminded in the not-yet-available
                // branch; every other branch leaves it untouched.
                remindMeChecked.set(isAttending)
            } else {
                if (isTicketSoldOut) {
                    setButtonState(R.string.sold_out, ACTION_SOLD_OUT, visible = true, enabled = false)
                } else {
                    if (!isTicketAvailable) {
                        remindMeChecked.set(isReminded)
                        setButtonState(if (isReminded) R.string.button_remind_set else R.string.event_remind_me, ACTION_REMIND_ME, visible = true, enabled = true)
                    } else if (TicketsSDKSingleton.isTicketsSdkReady()) {
                        when {
                            !isTicketSoldOut && isAttending -> setButtonState(R.string.buy_more_tickets, ACTION_BUY_MORE_TICKETS, visible = true, enabled = showPurchaseContactInfo)
                            isTicketSoldOut && isAttending -> setButtonState(R.string.manage_tickets, ACTION_ATTENDING, visible = true, enabled = true)
                            !isTicketSoldOut && !isAttending -> setButtonState(R.string.buy_tickets, ACTION_BUY_TICKETS, visible = true, enabled = showPurchaseContactInfo)
                            isTicketSoldOut && !isAttending -> setButtonState(R.string.sold_out, ACTION_SOLD_OUT, visible = true, enabled = false)
                        }

                    } else if (TicketsSDKSingleton.isTicketsSdkReady()) {
                        when {
                            !isTicketSoldOut && !isAttending -> setButtonState(R.string.event_tickets_purchase_button, ACTION_PURCHASE, visible = true, enabled = showPurchaseContactInfo)
                            isTicketSoldOut -> setButtonState(R.string.sold_out, ACTION_SOLD_OUT, visible = true, enabled = false)
                        }
                    } else {
                        // Reached when the tickets SDK is not ready: attending users get "manage
                        // tickets", and everyone else gets "buy tickets", enabled only when there
                        // is a ticket provider.
                        if (isAttending) {
                            setButtonState(R.string.manage_tickets, ACTION_ATTENDING, visible = true, enabled = true)
                        } else {
                            setButtonState(R.string.buy_tickets, ACTION_BUY_TICKETS, visible = true, enabled = showPurchaseContactInfo)
                        }
                    }
                }
            }

            // Updated on every non-null call, whichever button branch ran.
            bookmarkedState.set(isBookmarked)
        }
    }

    /**
     * These flags are only written by the update*Links helpers and hold no value until the first
     * post.
     */
    val primaryLinkEnabled = MutableLiveData<Boolean>()
    val primaryLinkVisible = MutableLiveData<Boolean>()
    val secondaryLinkVisible = MutableLiveData<Boolean>()
    val ticketLinkEnabled = MutableLiveData<Boolean>()
    val ticketLinkVisible = MutableLiveData<Boolean>()
    val ticketSecondaryVisible = MutableLiveData<Boolean>()
    val videoLinkEnabled = MutableLiveData<Boolean>()
    val videoLinkVisible = MutableLiveData<Boolean>()
    val videoSecondaryVisible = MutableLiveData<Boolean>()
    val webLinkVisible = MutableLiveData<Boolean>()

    val bookmarkedState = ObservableBoolean(false)
    /**
     * Written only in the no-ticket-required and not-yet-available branches of updateButtons.
     */
    var remindMeChecked = ObservableBoolean(false)

    /**
     * Marks the cached event as attending no matter what it was, then redraws; no use case is
     * called, so only the in-memory flag changes.
     */
    fun refreshButtons() {
        eventDetailsState.value?.data?.isAttending = true
        updateButtons(eventDetailsState.value?.data)
    }

    /**
     * Posted as true when the loaded event has a non-empty sponsorshipLogoImg.
     */
    var hasLinkLiveData = MutableLiveData<Boolean>()

    /**
     * Calls dispose on each of the four use cases when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        bookmarkEvent.dispose()
        eventDetails.dispose()
        attendingEvent.dispose()
        remindMeEvent.dispose()

    }

    /**
     * postValue does not set the value right away, so the two update calls below read the earlier
     * value; on a first start that is null, which posts false for every link flag and leaves the
     * button unchanged.
     */
    fun start() {
        eventDetailsState.postValue(Resource(ResourceState.LOADING, null, null))
        eventDetails.execute(EventDetailsObserver(), GetEventById.Params.create(eventId))
        updateButtons(eventDetailsState.value?.data)
        updateLinks(eventDetailsState.value?.data)
    }

    /**
     * onSuccess redraws from t itself rather than from eventDetailsState, whose posted value may
     * not be set yet; onError posts ERROR with the throwable and no data, leaving buttons and
     * links as they were.
     */
    inner class EventDetailsObserver : DisposableSingleObserver<EventDetails>() {
        override fun onSuccess(t: EventDetails) {
            eventDetailsState.postValue(Resource(ResourceState.SUCCESS, t, null))

            hasLinkLiveData.postValue(t.sponsorshipLogoImg.isNotEmpty())

            // The message is the event date, passed through stringOrEmpty and then
            // formatDisplayText.
            messageLiveData.postValue(formatDisplayText(t.date.stringOrEmpty()))
            updateButtons(t)
            updateLinks(t)
        }

        override fun onError(e: Throwable) {
            Logger2.tag(TAG).error(e)
            eventDetailsState.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    companion object {
        private val TAG = "EventDetails"

        /**
         * Codes written to buttonAction by setButtonState.
         */
        private val ACTION_BUY_MORE_TICKETS = 3
        private val ACTION_BUY_TICKETS = 3
        private val ACTION_REMIND_ME = 4
        private val ACTION_SOLD_OUT = 5
        private val ACTION_PURCHASE = 6
        private val ACTION_ATTENDING = 1
        private val ACTION_GOING = 8


    }
}
