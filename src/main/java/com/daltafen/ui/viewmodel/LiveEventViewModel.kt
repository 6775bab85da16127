/*
 * Backs one live-event list item by deriving the action button's label and the remindMe and
 * ticketsAvailable flags from the flags on eventData. Button clicks go either to an injected
 * callback or out as a one-shot LiveData event. Each callback receives the event id, the requested
 * new state and a return function. On success, the return function flips the matching flag on
 * eventData and recomputes the button, so the bindings always follow eventData.
 */
package com.daltafen.ui.viewmodel

import app.ui.adapter.ItemTypeMapper
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.daltafen.ui.utils.formatEventDate
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import com.belravel.nba.warriors.R
import app.model.EventModuleObject
import app.location.SingleEventLiveData
import model.ListItem
import app.ui.StringResource
import app.util.hashStrings
import app.data3.stringOrEmpty
import javax.inject.Inject

class LiveEventViewModel @Inject constructor(
    val eventData: EventModuleObject,
    private val bookmarkCallback: ((String, Boolean, (Boolean) -> Unit) -> Unit)? = null,
    private val attendingCallback: ((String, Boolean, (Boolean) -> Unit) -> Unit)? = null,
    private val remindMeCallback: ((String, Boolean, (Boolean) -> Unit) -> Unit)? = null
) : BaseHomeModuleViewModel() {

    /**
     * Posted only when tickets are required and available; observers get the current flags, the
     * provider id and a setter for remindMe.
     */
    val ticketsOrGoingResult = SingleEventLiveData<TicketsOrImGoingObject>()
    private val bookmarked = ObservableBoolean(false)
    val remindMe = ObservableBoolean(false)
    val ticketsAvailable = ObservableBoolean(true)
    val buttonLabel = ObservableField<StringResource>()

    init {
        // Placeholder only; refreshButton on the next line sets a label in every branch.
        buttonLabel.set(StringResource(R.string.error_header))
        refreshButton()
        bookmarked.set(eventData.isBookmarked)
    }

    /**
     * Flips isAttending only after the callback reports success, so a failed request leaves the
     * label and flags unchanged.
     */
    private fun attendingReturnCallback(success: Boolean) {
        if (success) {
            eventData.isAttending = !eventData.isAttending
            refreshButton()
        }
    }

    private fun bookmarkReturnCallback(success: Boolean) {
        if (success) {
            eventData.isBookmarked = !eventData.isBookmarked
        }
        // Re-published even on failure so the binding matches eventData again.
        bookmarked.set(eventData.isBookmarked)
    }

    private fun remindMeReturnCallback(success: Boolean) {
        if (success) {
            eventData.isReminded = !eventData.isReminded
            refreshButton()
        }
    }

    // Updates the action button's label and the flags that depend on the event state.
    private fun refreshButton() {
        // Example: a required ticket that is neither sold out nor available, with isReminded true,
        // gives button_remind_set and remindMe true. Without a ticket requirement the label is
        // always i_am_going and remindMe mirrors isAttending.
        val buttonText: StringResource = if (eventData.isTicketRequired) {
            if (eventData.isTicketSoldOut) {
                ticketsAvailable.set(false)
                StringResource(R.string.sold_out)
            } else if (!eventData.isTicketAvailable) {
                if (eventData.isReminded) {
                    remindMe.set(true)
                    StringResource(R.string.button_remind_set)
                } else {
                    remindMe.set(false)
                    StringResource(R.string.button_remind_me)
                }
            } else {
                if (!eventData.isAttending) {
                    // True only when a provider id is present; a null or empty id gives false.
                    ticketsAvailable.set(
                        !eventData.ticketProviderId.isNullOrEmpty()
                    )
                    StringResource(R.string.event_tickets_button)
                } else {
                    StringResource(R.string.manage_tickets)
                }
            }
        } else {
            if (eventData.isAttending) {
                remindMe.set(true)
            } else {
                remindMe.set(false)
            }
            StringResource(R.string.i_am_going)
        }
        buttonLabel.set(buttonText)
    }

    fun handleButtonClick() {
        if (eventData.isTicketRequired) {
            if (!eventData.isTicketAvailable) {
                // Asks for the opposite of the current reminder state; remindMeReturnCallback
                // applies it once the callback reports success.
                remindMeCallback?.invoke(eventData.eventId, !eventData.isReminded, ::remindMeReturnCallback)
            } else {
                ticketsOrGoingResult.postValue(
                    TicketsOrImGoingObject(
                        remindMe.get(),
                        eventData.isAttending,
                        eventData.isTicketAvailable,
                        eventData.ticketProviderId,
                        getCallback()
                    )
                )
            }
        } else {
            attendingCallback?.invoke(eventData.eventId, !eventData.isAttending, ::attendingReturnCallback)
        }
    }

    /**
     * Lets whoever receives TicketsOrImGoingObject push a new remindMe value back into this model.
     */
    fun getCallback(): (Boolean) -> Unit {
        return { remindMe: Boolean ->
            this.remindMe.set(remindMe)
        }
    }

    /**
     * A null date becomes empty text before formatting.
     */
    val eventDate: String get() = eventData.date.stringOrEmpty().formatEventDate()

    fun hasEventId(): Boolean {
        return eventData.sponsorshipLogoImg.length > 0
    }

    /**
     * Two items match only when both are LiveEventViewModels wrapping equal eventData.
     */
    override fun isSameItem(viewModel: ListItem) =
        viewModel is LiveEventViewModel && viewModel.eventData == eventData

    /**
     * Derived from a fixed "LiveEvent" prefix and the event id, so it stays the same for the same
     * event.
     */
    override val itemId: Long
        get() = hashStrings("LiveEvent", eventData.eventId)

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForData(eventData)
    }

    /**
     * data carries ticketProviderId when built in handleButtonClick.
     */
    data class TicketsOrImGoingObject(
        val isAdded: Boolean,
        val isAttending: Boolean,
        val areTicketsAvailable: Boolean,
        val data: Any,
        val callback: (Boolean) -> Unit
    )
}
