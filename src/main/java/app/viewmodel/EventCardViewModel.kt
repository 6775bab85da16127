/*
 * Backs one event card in a list by turning an Event into bindable title, place, date, details and
 * a single action button. Only ChaseEventObject and ChaseEventGameObject are handled.
 * getEventButtonText and getGameButtonText pick the label and, as a side effect, set
 * buttonEnabled. Later logic finds the button's mode by comparing buttonText with resource
 * strings. onClick either toggles attendance or a reminder through the use cases, or hands the
 * event to clickListener. The inner observers flip the local flag only after the request
 * completes, refresh the checked state and call clickListener(null).
 */
package app.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.usecase2.SetEventAttendance
import app.usecase2.SetEventReminder
import app.util.randomLong
import com.daltafen.ui.utils.formatGameDate
import com.belravel.nba.warriors.R
import model.ListItem
import io.reactivex.observers.DisposableCompletableObserver

class EventCardViewModel(
    val data: Event,
    private val attending: SetEventAttendance,
    private val remindMe: SetEventReminder,
    private val context: Context,
    private val clickListener: (event: Event?) -> Unit
) : ListItem() {
    /**
     * The id is random per instance, so two view models for the same event get different itemIds
     * even though isSameItem treats them as equal.
     */
    private val eventId = randomLong()

    /**
     * This tracks the reminder flag in reminder mode and the attendance flag in "going" mode.
     */
    var remindMeChecked = ObservableBoolean(false)
    var buttonText = ObservableField("")
    val buttonEnabled = ObservableBoolean(true)
    val title = ObservableField("")
    val location = ObservableField<String?>("")
    val dateTime = ObservableField("")
    private val notes = MutableLiveData("")
    val details = ObservableField("")

    /**
     * Only these two subtypes are handled. Any other Event keeps the empty defaults with the
     * button enabled.
     */
    init {
        if (data is ChaseEventObject) {
            updateEventButtons(data)
            this.title.set(data.title)
            this.location.set(data.heroImage)
            this.dateTime.set(formatDateTime())
            this.notes.postValue(data.sponsorshipLogoImg)
            this.details.set(data.subtitle)
        } else if (data is ChaseEventGameObject) {
            updateGameButtons(data)
            this.title.set(data.title)
            this.location.set(data.heroImage)
            this.dateTime.set(formatDateTime())
            this.notes.postValue(data.sponsorshipLogoImg)
            this.details.set(data.subTitle)
        }
    }

    /**
     * If formatGameDate gives a blank string, for example for a missing date, the card shows
     * "TBD".
     */
    private fun formatDateTime(): String {
        return formatGameDate(data.eventDate)
            .ifBlank { "TBD" }
    }

    private fun updateEventButtons(event: ChaseEventObject) {
        buttonText.set(getEventButtonText(event))

        // The mode is read back from the label just chosen. With a remind label, remindMeChecked
        // follows isReminded. With the going label it follows isAttending. With the ticket or
        // sold-out labels it is left unchanged.
        if (buttonText.get() == context.getString(R.string.button_remind_me) ||
            buttonText.get() == context.getString(R.string.button_remind_set)
        ) {
            if (event.isReminded) {
                remindMeChecked.set(true)
            } else {
                remindMeChecked.set(false)
            }
        } else if (buttonText.get() == context.getString(R.string.i_am_going)) {
            if (event.isAttending) {
                remindMeChecked.set(true)
            } else {
                remindMeChecked.set(false)
            }
        }
    }

    /**
     * Games have no attendance mode, so only the reminder labels update remindMeChecked.
     */
    private fun updateGameButtons(event: ChaseEventGameObject) {
        buttonText.set(getGameButtonText(event))

        if (buttonText.get() == context.getString(R.string.button_remind_me) ||
            buttonText.get() == context.getString(R.string.button_remind_set)
        ) {
            if (event.isReminded) {
                remindMeChecked.set(true)
            } else {
                remindMeChecked.set(false)
            }
        }
    }

    /**
     * Example: ticketRequired=true, ticketAvailable=true and ticketProviderId "" gives the
     * get-ticket label with the button disabled. ticketRequired=false always gives the going
     * label, enabled.
     */
    fun getEventButtonText(event: ChaseEventObject): String {
        if (event.ticketRequired) {
            return if (event.ticketAvailable) {
                buttonEnabled.set(event.ticketProviderId.isNotEmpty())
                context.getString(R.string.featured_get_ticket)
            } else if (event.ticketSoldOut) {
                buttonEnabled.set(false)
                context.getString(R.string.sold_out)
            } else {
                buttonEnabled.set(true)
                if (event.isReminded) context.getString(R.string.button_remind_set) else context.getString(
                    R.string.button_remind_me
                )
            }
        } else {
            buttonEnabled.set(true)
            return context.getString(R.string.i_am_going)
        }

    }

    /**
     * This matches getEventButtonText except that a game without required tickets gets the
     * button_fly_united label.
     */
    fun getGameButtonText(event: ChaseEventGameObject): String {
        return if (event.isTicketRequired) {
            if (event.isTicketAvailable) {
                buttonEnabled.set(event.ticketProviderId.isNotEmpty())
                context.getString(R.string.featured_get_ticket)
            } else if (event.isTicketSoldOut) {
                buttonEnabled.set(false)
                context.getString(R.string.sold_out)
            } else {
                buttonEnabled.set(true)
                if (event.isReminded) context.getString(R.string.button_remind_set) else context.getString(
                    R.string.button_remind_me
                )
            }
        } else {
            buttonEnabled.set(true)
            context.getString(R.string.button_fly_united)
        }

    }

    override fun isSameItem(viewModel: ListItem): Boolean {
        // Equality rests on the Event data only, not on itemId.
        return viewModel is EventCardViewModel && viewModel.data == this.data
    }

    override val itemId: Long get() {
        return eventId

    }

    /**
     * Example: a ChaseEventObject with ticketRequired=false and isAttending=false sends
     * SetEventAttendance with true. A required ticket that is neither available nor sold out sends
     * a reminder toggle instead.
     */
    fun onClick() {

        if (data is ChaseEventObject) {
            if (!data.ticketRequired) {
                attending.execute(
                    GoingToggleObserver(),
                    SetEventAttendance.Params(data.eventId, !data.isAttending)
                )
            } else {
                // Available or sold-out tickets go to the caller. Otherwise the button is in
                // reminder mode.
                if (data.ticketAvailable || data.ticketSoldOut) {
                    clickListener(data)
                } else {
                    remindMe.execute(
                        RemindToggleObserver(),
                        SetEventReminder.Params(data.eventId, !data.isReminded)
                    )
                }
            }
        } else if (data is ChaseEventGameObject) {

            // Away games always go to clickListener. Home games that need no ticket take no
            // action.
            if (data.isHomeGame) {
                if (data.isTicketRequired) {
                    if (data.isTicketAvailable || data.isTicketSoldOut) {
                        clickListener(data)
                    } else {
                        // The negated current flag is sent, and RemindToggleObserver flips the
                        // local copy only when the request completes.
                        remindMe.execute(
                            RemindToggleObserver(),
                            SetEventReminder.Params(data.eventId, !data.isReminded)
                        )
                    }
                }
            } else {
                clickListener(data)
            }
        }
    }

    /**
     * Because state changes only in onComplete, a failed request leaves the flag, checkbox and
     * label as they were.
     */
    inner class RemindToggleObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            if (data is ChaseEventObject) {
                data.isReminded = !data.isReminded
                remindMeChecked.set(data.isReminded)
                // Re-deriving the buttons swaps the label between button_remind_me and
                // button_remind_set to match the new flag.
                updateEventButtons(data)
                // Passing null tells the listener that state changed without opening any event.
                clickListener(null)
            } else if (data is ChaseEventGameObject) {
                data.isReminded = !data.isReminded
                remindMeChecked.set(data.isReminded)
                updateGameButtons(data)
                clickListener(null)
            }
        }

        override fun onError(e: Throwable) {

        }

    }

    /**
     * Only ChaseEventObject uses attendance. The label is not recomputed here because the going
     * label does not depend on isAttending.
     */
    inner class GoingToggleObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            if (data is ChaseEventObject) {
                data.isAttending = !data.isAttending
                remindMeChecked.set(data.isAttending)
                clickListener(null)
            }
        }

        override fun onError(e: Throwable) {

        }

    }
}
