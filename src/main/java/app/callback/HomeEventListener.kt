/*
 * Declares the callbacks a host implements to receive actions from other code: opening detail
 * screens and links, toggling refresh and loading, empty and offline states, refresh and retry
 * signals, tab switching, event tracking, and live-game and player-selection updates. The
 * interface holds no state and requires no call order, so each implementer decides what every call
 * does.
 */
package app.callback

import app.model.ArticleModuleObject
import app.model.ImageModule
import app.model.PromotionImage
import app.model.TeamRosterObject

interface HomeEventListener {

    // Events

    fun showTicketProvider(
        isHomeGame: Boolean,
        ticketProviderEventId: String?
    )

    // Navigation
    fun showHome()
    fun showPromotion(promotionImageObject: PromotionImage)
    fun showImageModule(imageModuleObject: ImageModule)
    fun showArticleModule(articleModuleObject: ArticleModuleObject)
    fun showGallery(gallery: List<ImageModule>)
    /**
     * The event id may be null here and in openGame, but showArticle requires a non-null event id.
     */
    fun openEvent(title: String, eventId: String?)
    fun openGame(gameId: String, eventId: String?)
    /**
     * Title, date and event id must be non-null; the subtitle, hero image URL and share URL may be
     * null.
     */
    fun showArticle(
        title: String,
        subtitle: String?,
        heroImageUrl: String?,
        shareUrl: String?,
        date: String,
        eventId: String
    )
    fun onPlayerDetail(player: TeamRosterObject.Player2)
    fun onBack()
    fun openSocialLink(tag: String, site: String, url: String)


    // Toolbar state control
    fun setRefreshEnabled(enabled: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun showOffline()
    fun dismissDialog()

    // Parent lifecycle control
    fun onItemSelected(selectedItem: Any?)
    fun onRefresh()
    fun onRetry()

    // Top-level navigation
    fun selectTab(tabId: Int)

    // Book Keeping
    fun trackEvent(name: String, data: Map<String, String>)

    // Game state and player selection
    fun onGameLiveChanged(gameId: String, isLive: Boolean)
    fun onPlayerSelected(
        player: TeamRosterObject.Player2
    )
}
