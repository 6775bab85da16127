/*
 * Keeps the state behind the ticket page menu. init stores the website configuration and the
 * optional handlers and builds the menu visibility state. bindEvent attaches the current event and
 * share URL. Each click method emits on its own LiveData and reports the click to the analytics
 * listener when an event is bound. Share and favorite clicks do nothing until bindEvent has run,
 * while calendar and info clicks still emit but skip analytics. Favorite status is read and
 * changed only through the favorite handler and is published on a single LiveData.
 */
package com.dranotix.purchase.internal.ui.ticket.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMPurchaseMenuItem
import app.analytics.CheckoutAnalyticsListener
import listeners.TicketSelectionConfig
import listeners.TicketWebsiteOptions
import mapper.MenuVisibilityMapper
import app.discovery.model.MemberInfo
import menu.TicketMenuDelegate
import model.MenuState

class MenuDelegateImpl(
    private val menuVisibilityMapper: MenuVisibilityMapper
) : TicketMenuDelegate {


    private var menuDelegate: MenuState? = null
    private var isEnabled: Boolean = false
    private var websiteConfiguration: TMPurchaseWebsiteConfiguration? = null
    private var favoriteHandler: TicketSelectionConfig? = null
    private var analyticsTracker: CheckoutAnalyticsListener? = null
    private var shareFormatter: TicketWebsiteOptions? = null

    private val favoriteState = MutableLiveData<Boolean?>()
    private val infoClicks = MutableLiveData<Unit>()
    private val calendarClicks = MutableLiveData<Unit>()
    private val shareText = MutableLiveData<String>()
    private val dismissClicks = MutableLiveData<Unit>()

    private var discoveryEvent: DiscoveryEvent? = null
    private var eventDetails: MemberInfo? = null
    /**
     * This stays empty until bindEvent runs, and the share text is built around it.
     */
    private var shareUrl = ""


    override fun bindEvent(discoveryEvent: DiscoveryEvent, url: String) {
        this.discoveryEvent = discoveryEvent
        this.shareUrl = url
        // Favorite state is posted only if init has already supplied a handler, so calling
        // bindEvent before init leaves it unset.
        favoriteHandler?.let {
            favoriteState.postValue(it.isFavorite(discoveryEvent, eventDetails))
        }
    }

    override fun init(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        favoriteHandler: TicketSelectionConfig?,
        analyticsTracker: CheckoutAnalyticsListener?,
        shareFormatter: TicketWebsiteOptions?
    ) {
        this.websiteConfiguration = tmPurchaseWebsiteConfiguration
        this.favoriteHandler = favoriteHandler
        this.analyticsTracker = analyticsTracker
        this.shareFormatter = shareFormatter
        // The visibility state is rebuilt on every init from the configuration and the isEnabled
        // flag, and getMenuDelegate returns null until the first init.
        this.menuDelegate = menuVisibilityMapper.map(tmPurchaseWebsiteConfiguration, isEnabled)
    }


    override fun onCalendarClicked() {
        // This uses setValue, so it must run on the main thread, unlike the postValue calls in
        // bindEvent and dismissMenu.
        calendarClicks.value = Unit

        discoveryEvent?.let {
            analyticsTracker?.onPurchaseMenuItemSelected(
                event = it,
                menuItemSelected = TMPurchaseMenuItem.CalendarButton
            )
        }
    }

    override fun onInfoClicked() {
        infoClicks.value = Unit

        discoveryEvent?.let {
            analyticsTracker?.onPurchaseMenuItemSelected(
                event = it,
                menuItemSelected = TMPurchaseMenuItem.InfoButton
            )
        }
    }

    override fun onShareClicked() {
        discoveryEvent?.let {
            val prefix = shareFormatter?.formatShareMessage(it)
            // For example, the prefix "Join me" and the URL "u" give "Join me u". A null prefix,
            // or no formatter at all, gives just the URL.
            shareText.value = if (prefix == null) shareUrl else "$prefix $shareUrl"
            analyticsTracker?.onPurchaseMenuItemSelected(
                event = it,
                menuItemSelected = TMPurchaseMenuItem.ShareButton
            )
        }
    }

    override fun onFavoriteClicked() {
        discoveryEvent?.let {
            analyticsTracker?.onPurchaseMenuItemSelected(
                event = it,
                menuItemSelected = TMPurchaseMenuItem.FavoriteButton
            )
            // The current status decides whether to remove or add. After a removal the state is
            // the negation of the success flag, so a failed removal still shows true and a
            // successful one shows false.
            favoriteHandler?.let { favoriteHandlerInstance ->
                if (favoriteHandlerInstance.isFavorite(it, eventDetails)) {
                    favoriteHandlerInstance.removeFavorite(it, eventDetails) { isSucceeded: Boolean ->
                        favoriteState.value = isSucceeded.not()
                    }
                } else {
                    favoriteHandlerInstance.addFavorite(it, eventDetails) { isSucceeded: Boolean ->
                        favoriteState.value = isSucceeded
                    }
                }
            }
        }
    }

    override fun getFavorite(): LiveData<Boolean?> {
        return favoriteState
    }

    override fun getCalendarClicks(): LiveData<Unit> {
        return calendarClicks
    }

    override fun getInfoClicks(): LiveData<Unit> {
        return infoClicks
    }

    override fun getShareText(): LiveData<String> {
        return shareText
    }

    override fun getDismissClicks(): LiveData<Unit> {
        return dismissClicks
    }

    override fun getMenuDelegate(): MenuState? {
        return menuDelegate
    }

    override fun dismissMenu() {
        // If init never ran there is no state to mark as dismissed, but the dismiss event is still
        // posted to observers.
        menuDelegate?.setDismissed(true)
        dismissClicks.postValue(Unit)
    }
}
