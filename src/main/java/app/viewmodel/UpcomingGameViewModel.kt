/*
 * Presents one upcoming game in a home module list. bookmarked and the ticket button are set once,
 * in init, from the game data. When homeTeam is "GSW", the button shows sold out and is disabled,
 * or shows buy tickets and is enabled only if ticketProviderEventId is non-empty. Any other game
 * gets the fly label, always enabled. itemId is hashed from a fixed tag and gameId, so it stays
 * the same across instances for one game. The view type is taken from ItemTypeMapper using the
 * data object.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.model.UpcomingGameObject
import app.ui.StringResource
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject
import kotlin.Unit
import model.ListItem
import app.ui.adapter.ItemTypeMapper

class UpcomingGameViewModel @Inject constructor(
    val data: UpcomingGameObject,
    private val bookmarkCallback: ((gameId: String?, isCurrentlySaved: Boolean, onComplete: ((isSuccess: Boolean) -> Unit)?) -> Unit)? = null
) : BaseHomeModuleViewModel() {
    val buttonText: ObservableField<StringResource> = ObservableField()
    val buttonEnabled: ObservableBoolean = ObservableBoolean(true)
    val bookmarked: ObservableBoolean = ObservableBoolean(false)

    init {
        bookmarked.set(data.highlighted)
        // The checks run in order: sold out wins over buy tickets regardless of the provider id.
        if (isGswGame()) {
            if (data.ticketSoldOut) {
                buttonText.set(StringResource(R.string.sold_out))
                buttonEnabled.set(false)
            } else {
                buttonText.set(StringResource(R.string.buy_tickets))
                buttonEnabled.set(data.ticketProviderEventId.isNotEmpty())
            }
        } else {
            buttonText.set(StringResource(R.string.button_fly_united))
            buttonEnabled.set(true)
        }
    }

    override fun isSameItem(viewModel: ListItem): Boolean {
        return viewModel is UpcomingGameViewModel && viewModel.data == data
    }

    override val itemId: Long get() {
        return hashStrings("UpcomingGame", data.gameId)
    }

    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        return typesFactory.typeForView(data)
    }

    fun getBroadcasters(): StringResource {
        // The resource is formatted with the TV broadcaster first and the radio broadcaster
        // second.
        return StringResource(R.string.game_broadcasters, data.broadcasterTv, data.broadcasterRadio)
    }

    fun getDisplayLocation(): String {
        // Example: broadcasterTv "" and broadcasterRadio "R" returns "R". A non-empty TV name is
        // always preferred.
        return if (data.broadcasterTv.isEmpty()) data.broadcasterRadio else data.broadcasterTv
    }

    fun hasAdditionalInfo(): Boolean {
        return data.sponsorShipImgUrl.isNotEmpty()
    }

    fun hasBroadcasterNames(): Boolean {
        // Both names must be non-empty. One empty side gives false.
        return data.broadcasterTv.isNotEmpty() && data.broadcasterRadio.isNotEmpty()
    }

    fun isGswGame(): Boolean {
        return data.homeTeam == "GSW"
    }

    /**
     * The flag flips only on success, but bookmarked is always re-synced from data. After a
     * failure the view therefore returns to the stored state.
     */
    private fun toggleBookmark(isSuccess: Boolean) {
        if (isSuccess) {
            data.highlighted = !data.highlighted
        }
        bookmarked.set(data.highlighted)
    }
}
