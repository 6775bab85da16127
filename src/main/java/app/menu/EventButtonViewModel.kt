/*
 * Backs the action button of an event or game card. The constructor stores an Event, and init runs
 * updateButtonState once to derive the enabled flag, the reminder flag and a label resource from
 * that event's flags. updateButtonState is private and runs only from init, so flags changed on
 * the event later are not reflected. Separately, getButtonText builds a display string for game
 * cards and records the chosen button in buttonTag, so buttonTag is only filled after that call.
 * getGame and getEvent cast data to one concrete type, so each applies only to the matching kind
 * of card.
 */
package app.menu

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.ui.StringResource
import app.util.booleanOrFalse
import com.daltafen.ui.utils.formatGameDate
import com.daltafen.ui.utils.formatTime
import com.belravel.nba.warriors.R
import model.ListItem

class EventButtonViewModel(private val watchAncListenVisible: Boolean,
                           val data: Event, private val uniqueId: Long) : ListItem() {

    /**
     * Stays empty until getButtonText picks a branch that assigns it; the error-text branches
     * leave the previous value in place.
     */
    var buttonTag = ""

    /**
     * Starts true; updateButtonState turns it off only for sold-out states or a missing ticket
     * provider id.
     */
    val buttonEnabled = ObservableBoolean(true)
    private var reminderSet = ObservableBoolean(false)
    private var buttonText = ObservableField<StringResource>()

/**
 * The error header is set first as a placeholder label, then updateButtonState replaces it with
 * the label derived from the data.
 */
init {
    buttonText.set(StringResource(R.string.error_header))
    updateButtonState()
}

    /**
     * Picks a label and button states by checking cases in order, so earlier cases win. For
     * events: live, then ticket-required cases, then the going state. For games: home or away. Any
     * other Event falls through to the error header.
     */
    private fun updateButtonState() {
        val text = when(data) {
            is ChaseEventObject -> {
                when {
                    // A live event always shows the details button, whatever its ticket or
                    // reminder flags are.
                    data.isLive -> {
                        buttonEnabled.set(true)
                        StringResource(R.string.event_details_button)
                    }
                    data.ticketRequired -> {
                        when {
                            // Sold out is checked before availability, so an event flagged both
                            // sold out and available shows as sold out and disabled.
                            data.ticketSoldOut -> {
                                buttonEnabled.set(false)
                                StringResource(R.string.sold_out)
                            }
                                data.ticketAvailable -> {
                                // Buy tickets is enabled only when a provider id exists; an empty
                                // id shows the label but disables the button.
                                buttonEnabled.set(data.ticketProviderId.isNotEmpty())
                                StringResource(R.string.buy_tickets)
                            }
                            data.isReminded -> {
                                reminderSet.set(true)
                                buttonEnabled.set(true)
                                StringResource(R.string.button_remind_set)
                            }
                            else -> {
                                reminderSet.set(false)
                                buttonEnabled.set(true)
                                StringResource(R.string.button_remind_me)
                            }
                        }
                    }
                    else -> {
                        // For events without required tickets, attendance drives the reminder
                        // flag, while the label is always "going".
                        if (data.isAttending) {
                            reminderSet.set(true)
                        } else {
                            reminderSet.set(false)
                        }
                        buttonEnabled.set(true)
                        StringResource(R.string.button_going)
                    }
                }

            }
        is ChaseEventGameObject -> {
            // A home game offers tickets unless sold out; an away game always shows the enabled
            // fly label.
            if (data.isHomeGame) {
                if (data.isTicketSoldOut) {
                    buttonEnabled.set(false)
                    StringResource(R.string.button_tickets_sold_out)
                } else {
                    buttonEnabled.set(data.ticketProviderId.isNotEmpty())
                    StringResource(R.string.buy_tickets)
                }

            }
             else {
                buttonEnabled.set(true)
                StringResource(R.string.button_fly_united)
            }
        }
        else -> {
            StringResource(R.string.error_header)
        }
    }
        buttonText.set(text)
}

    /**
     * Compares the wrapped data with the other row's data, cast to the same concrete event type as
     * this row's data.
     */
    override fun isSameItem(viewModel: ListItem): Boolean {
        return when (data) {
            is ChaseEventGameObject -> {
                data == (viewModel as EventButtonViewModel).data as ChaseEventGameObject
            }
            else -> {
                data == (viewModel as EventButtonViewModel).data as ChaseEventObject
            }
        }
    }

    /**
     * Titles over 30 characters keep their first 30 and get "..." added. For example, a
     * 40-character title becomes 33 characters, and a title of exactly 30 stays unchanged.
     */
    fun getTruncatedName(): String  {
        val temp =
        if (getGame().cardTitle.length > 30) {
            val subStringv = getGame().cardTitle.substring(0, 30)
            "$subStringv..."
        } else getGame().cardTitle
        return temp
    }

    /**
     * Only game cards get a label; every other Event type gets an empty string.
     */
    fun getHomeVisitorLabel(context: Context): String {


        return when(data) {
            is ChaseEventGameObject -> {
                if (data.isHomeGame) context.getString(R.string.home) else context.getString(R.string.visitor)
            }
            else -> ""
        }

    }

    /**
     * Only pre-game game cards get a real label: a non-home game gets the fly text with tag
     * "flyUnitedButton", a home game the buy tickets text with tag "buyTicketsButton".
     * booleanOrFalse treats a missing flag as false.
     */
    fun getButtonText(context: Context): String = when(data) {
        is ChaseEventGameObject -> {
            if (data.isPre.booleanOrFalse()) {
                when {
                    !data.isHomeGame.booleanOrFalse() -> {
                        buttonTag = "flyUnitedButton"
                        context.getString(R.string.upcoming_module_button_fly)
                    }
                    else -> {
                        buttonTag = "buyTicketsButton"
                        context.getString(R.string.buy_tickets)
                    }
                }
            } else {
                context.getString(R.string.error_header)
            }
        }
        else -> {
            context.getString(R.string.error_header)
        }
    }

    override val itemId: Long get() = uniqueId

    fun getDateString() = formatGameDate(data.eventDate, true, false)

    fun getTimeString() = formatTime(data.eventDate)

    /**
     * Hidden only when the game title is exactly empty; a title of spaces still shows.
     */
    fun getNameVisibility() = if (getGame().cardTitle != "") View.VISIBLE else View.GONE

    fun getWatchAncListenVisibility() = if (watchAncListenVisible) View.VISIBLE else View.GONE

    fun getGame() = (data as ChaseEventGameObject)

    fun getEvent() = (data as ChaseEventObject)

    private var clickListener: ((Event, Boolean, String) -> Unit)? = null

    /**
     * Stores the listener, replacing any earlier one; passing null clears it.
     */
    fun setClickListener(clickListener: ((Event, Boolean, String) -> Unit)?) {
        this.clickListener = clickListener
    }
}
