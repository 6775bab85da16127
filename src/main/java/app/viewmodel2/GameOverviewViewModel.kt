/*
 * Drives a game overview row from one GameHeader. The getters derive date, status and subtitle
 * text from the header's live, pre and post flags. updateButtons sets each button's text, action
 * code, visibility and enabled flag from those flags and an optional EventDetails. The publish
 * methods then post the stored action code or article URL as one-shot events for the view. So
 * updateButtons must run before publishPrimaryAction for the event to carry anything but
 * BUTTON_ACTION_NONE.
 */
package app.viewmodel2

import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.location.SingleEventLiveData

import app.model.EventDetails
import app.model.GameHeader

import app.ui.AppConfigState
import app.ui.StringResource
import app.ui.adapter.ItemTypeMapper

import app.util.booleanOrFalse
import app.util.formatGameDate
import app.util.formatZoned
import app.util.parseZonedDateTime
import app.data3.stringOrEmpty

import com.belravel.nba.warriors.R

import javax.inject.Inject

import model.ListItem

class GameOverviewViewModel @Inject constructor(
        private val ticketMasterLoggedIn: Boolean,
        private val gameData: GameHeader,
        private val gameModeVisible: Boolean?,
        val articleUrl: String? = "",
        val appConfig: AppConfigState
) : BaseHomeModuleViewModel() {
    val gameDataField = ObservableField(gameData)
    val primaryButton = ObservableField<StringResource>()
    private val secondaryButtonText = ObservableField<StringResource>()
    /**
     * Stays BUTTON_ACTION_NONE until updateButtons matches one of its cases.
     */
    private var primaryAction: Int = BUTTON_ACTION_NONE
    private var secondaryAction: Int = BUTTON_ACTION_NONE
    /**
     * Only setLastAction changes this, and its one shown call also passes BUTTON_ACTION_INFO.
     */
    private var lastAction: Int = BUTTON_ACTION_INFO
    private val primaryVisible = ObservableBoolean(false)
    private val secondaryVisible = ObservableBoolean(false)
    val primaryActionEvent = SingleEventLiveData<Int>()
    val secondaryActionEvent = SingleEventLiveData<Int>()
    val articleUrlEvent = SingleEventLiveData<String>()
    val primaryEnabled = ObservableField<Boolean>()
    private val secondaryEnabled = ObservableField<Boolean>()
    val lastActionEvent = SingleEventLiveData<Int>()
    val ticketEnabledLive = MutableLiveData<Boolean>(false)

    companion object {
        const val BUTTON_ACTION_NONE = 1
        private const val BUTTON_ACTION_BUY_TICKETS = 2
        private const val BUTTON_ACTION_IMGOINGTOGAME = 8
        const val BUTTON_ACTION_WATCH_AND_LISTEN = 9
        const val BUTTON_ACTION_BUTTON_FLY = 10
        private const val BUTTON_ACTION_INFO = 11
    }

    private fun setPrimaryButton(
            stringResource: Int,
            action: Int,
            visible: Boolean,
            enabled: Boolean
    ) {
        primaryButton.set(StringResource(stringResource))
        primaryVisible.set(visible)
        primaryAction = action
        primaryEnabled.set(enabled)
    }

    private fun setSecondaryButton(
            stringResource: Int,
            action: Int,
            visible: Boolean,
            enabled: Boolean
    ) {
        secondaryButtonText.set(StringResource(stringResource))
        secondaryVisible.set(visible)
        secondaryAction = action
        secondaryEnabled.set(enabled)
    }

    /**
     * Records the action code that publishLastAction later posts.
     */
    private fun setLastAction(action: Int, visible: Boolean, enabled: Boolean) {
        lastAction = action
    }

    /**
     * The cases are checked in order, so a header flagged both live and post shows the clock text.
     * A post game shows its date in the "MMM dd, yyyy" pattern. Any other game goes through
     * formatGameDate, and a missing date is turned into an empty string first.
     */
    fun getDateText(): String {
        return when {
            booleanOrFalse(gameDataField.get()?.isLive) -> stringOrEmpty(gameDataField.get()?.displayTextGameClock)
            booleanOrFalse(gameDataField.get()?.isPost) -> parseZonedDateTime(stringOrEmpty(gameDataField.get()?.date)).formatZoned(
                "MMM dd, yyyy"
            )
            else -> formatGameDate(stringOrEmpty(gameDataField.get()?.date), false)
        }
    }

    /**
     * Live and pre games give "" when isHomeTeamAbrValid is true and "@" otherwise. Post games
     * give "FINAL". A null header or a game with no flag set gives "".
     */
    fun getStatusText(): String {
        return when {
            booleanOrFalse(gameDataField.get()?.isLive) -> {
                when (booleanOrFalse(gameDataField.get()?.isHomeTeamAbrValid)) {
                    true -> ""
                    else -> "@"
                }
            }
            booleanOrFalse(gameDataField.get()?.isPre) -> when (booleanOrFalse(gameDataField.get()?.isHomeTeamAbrValid)) {
                true -> ""
                else -> "@"
            }
            booleanOrFalse(gameDataField.get()?.isPost) -> "FINAL"
            else -> ""
        }
    }

    fun getSubtitle() = stringOrEmpty(gameDataField.get()?.lastAction)

    /**
     * True only when the app config is ready and sponsorLogoImageGameOverview is non-empty. A null
     * config value or a null logo yields false through booleanOrFalse.
     */
    fun hasArticleText() = if (appConfig.isReady) {
        booleanOrFalse(appConfig.value?.sponsorLogoImageGameOverview?.let {
            it.length > 0
        })
    } else false

    fun publishArticleUrl() {
        // postValue delivers on the main thread later, and a null articleUrl is posted as it is.
        articleUrlEvent.postValue(articleUrl)
    }

    fun publishPrimaryAction() {
        primaryActionEvent.postValue(primaryAction)
    }

    fun publishLastAction() {
        lastActionEvent.postValue(lastAction)
    }

    /**
     * The cases are checked as live, then post, then pre. When none matches, the button state is
     * left as it was. The secondary button is hidden with the i_am_going text in every branch.
     */
    fun updateButtons(eventDetailsObject: EventDetails?) {
        when {
            booleanOrFalse(gameDataField.get()?.isLive) -> {
                setPrimaryButton(R.string.game_overview_watch_and_listen_button, BUTTON_ACTION_WATCH_AND_LISTEN, false, true)
                setSecondaryButton(R.string.i_am_going, BUTTON_ACTION_IMGOINGTOGAME, false, true)
            }
            booleanOrFalse(gameDataField.get()?.isPost) -> {
                setPrimaryButton(R.string.i_am_going, BUTTON_ACTION_IMGOINGTOGAME, false, true)
                setSecondaryButton(R.string.i_am_going, BUTTON_ACTION_IMGOINGTOGAME, false, true)
            }
            booleanOrFalse(gameDataField.get()?.isPre) -> {
                // When isHomeTeamAbrValid is false, the fly button is shown and lastAction is set
                // to INFO. Otherwise the primary button depends on whether event details were
                // given.
                when (booleanOrFalse(gameDataField.get()?.isHomeTeamAbrValid)) {
                    false -> {
                        setPrimaryButton(R.string.upcoming_module_button_fly, BUTTON_ACTION_BUTTON_FLY, true, true)
                        setSecondaryButton(R.string.i_am_going, BUTTON_ACTION_IMGOINGTOGAME, false, true)
                        setLastAction(BUTTON_ACTION_INFO, true, true)
                    }
                    else -> when {
                        eventDetailsObject == null -> {
                            setPrimaryButton(R.string.i_am_going, BUTTON_ACTION_IMGOINGTOGAME, false, true)
                            setSecondaryButton(R.string.i_am_going, BUTTON_ACTION_IMGOINGTOGAME, false, true)
                        }
                        else -> {
                            // The buy tickets button is visible, but enabled only when
                            // ticketProviderId is non-empty. For example, an empty id shows the
                            // button disabled.
                            setPrimaryButton(R.string.buy_tickets, BUTTON_ACTION_BUY_TICKETS, true, eventDetailsObject.ticketProviderId.isNotEmpty())
                            setSecondaryButton(R.string.i_am_going, BUTTON_ACTION_IMGOINGTOGAME, false, true)
                        }
                    }
                }
            }
        }
    }

    fun postTicketEnabled() {
        // A null gameModeVisible is treated the same as false.
        if (gameModeVisible == true) ticketEnabledLive.postValue(true)
        else ticketEnabledLive.postValue(false)
    }

    /**
     * Rows match on their GameHeader alone. articleUrl and appConfig are ignored.
     */
    override fun isSameItem(viewModel: ListItem) = viewModel is GameOverviewViewModel && viewModel.gameData == gameData

    override val itemId: Long get() = -2137403731L

    override fun getViewType(typesFactory: ItemTypeMapper): Int = typesFactory.typeForData(gameData)
}
