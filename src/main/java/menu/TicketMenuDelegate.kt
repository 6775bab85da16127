/*
 * The contract has three parts: init takes the purchase configuration and optional handlers,
 * bindEvent attaches the event and its url, and the click methods take taps. Results come back
 * through the LiveData getters.
 */
package menu

import androidx.lifecycle.LiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import app.analytics.CheckoutAnalyticsListener
import listeners.TicketSelectionConfig
import listeners.TicketWebsiteOptions
import model.MenuState

/** The ticket-selection toolbar menu: which buttons show, what a tap does, and its events. */
interface TicketMenuDelegate {

    /**
     * The three handlers are nullable, so an implementation has to work when any of them is
     * absent.
     */
    fun init(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        favoriteHandler: TicketSelectionConfig?,
        analyticsTracker: CheckoutAnalyticsListener?,
        shareFormatter: TicketWebsiteOptions?
    )

    fun bindEvent(discoveryEvent: DiscoveryEvent, url: String)

    fun onCalendarClicked()

    fun onInfoClicked()

    fun onShareClicked()

    fun onFavoriteClicked()

    /**
     * The value is a nullable Boolean, so the favourite state can be unknown as well as true or
     * false.
     */
    fun getFavorite(): LiveData<Boolean?>

    fun getCalendarClicks(): LiveData<Unit>

    fun getInfoClicks(): LiveData<Unit>

    fun getShareText(): LiveData<String>

    fun getDismissClicks(): LiveData<Unit>

    /**
     * Null when there is no menu state to show.
     */
    fun getMenuDelegate(): MenuState?

    fun dismissMenu()
}
