/*
 * Turns home-screen item events into analytics calls followed by navigation. Most
 * HomeEventListener overrides first log a button click or content selection through Analytics.
 * They then hand off to the activity's HomeNavigator, to the activity itself, or to a dialog on
 * its fragment manager. Image and gallery events first post their data into a
 * ListSelectionViewModel scoped to the activity, so screens obtained from the same activity and
 * factory share that instance. onItemSelected sends generic items, by runtime type, to the
 * matching show method. The action each override performs is fixed by its body, not by its name;
 * hideLoading, for example, opens team stats.
 */
package com.daltafen.ui.view.custom.callbacker

import app.binding.isLandscape
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.callback.HomeEventListener
import app.di5.ViewModelFactory
import app.model.ArticleModuleObject
import app.model.ImageGalleryModuleObject
import app.model.ImageModule
import app.model.PromotionImage
import app.model.TeamRosterObject
import app.model.VideoModule
import app.viewmodel.ListSelectionViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.dialog.VideoDialogFragment
import navigation.HomeNavigator
import javax.inject.Inject

class HomeModuleCallBacker @Inject constructor(
    gswActivity: GSWActivity,
    private val analytics: Analytics,
    viewModelFactory: ViewModelFactory
): HomeEventListener {

    private val contentNavigator: HomeNavigator
    private val fragmentManager: FragmentManager
    private val activity: GSWActivity
    private val viewModelFactory: ViewModelFactory

    /**
     * Lazy, so the ViewModel is looked up on the first image or gallery event rather than during
     * construction. Because it is keyed to the activity, every caller gets one shared instance.
     */
    private val galleryFragmentViewModel: ListSelectionViewModel by lazy {
        ViewModelProvider(gswActivity, viewModelFactory).get(ListSelectionViewModel::class.java)
    }

    /**
     * Reads the navigator and fragment manager from the injected activity once and keeps them for
     * this object's lifetime.
     */
    init {
        contentNavigator = gswActivity.gswNavigator
        fragmentManager = gswActivity.supportFragmentManager
        activity = gswActivity
        this.viewModelFactory = viewModelFactory
    }

    /**
     * Shows a video dialog for the given [VideoModule].
     */
    private fun showVideoDialog(videoModuleObject: VideoModule) {
        // The orientation is reduced to a landscape flag before being passed to the dialog.
        var dialog = VideoDialogFragment.newInstance(
            videoModuleObject.orientation.isLandscape(),
            videoModuleObject.url,
            videoModuleObject.title,
            videoModuleObject.subtitle,
            videoModuleObject.heroImgUrl,
            videoModuleObject.shareUrl,
            videoModuleObject.formattedDate,
            ""
        )

        dialog.show(fragmentManager, "VideoDialog")
    }

    override fun onGameLiveChanged(gameId: String, isLive: Boolean) {
        analytics.trackButtonClick("Details")
        contentNavigator.openGameTracker(gameId, isLive)
    }

    override fun onPlayerSelected(player: TeamRosterObject.Player2) {
        analytics.trackButtonClick("Player Stats")
        contentNavigator.openPlayerDetailsStats(player.playerID.toInt(), player.number, player.firstName, player.lastName, player.position, player.image)
    }

    override fun showImageModule(imageModuleObject: ImageModule) {
        // A single image is wrapped in a one-element list so the gallery ViewModel holds it the
        // same way as a gallery. postValue delivers on the main thread later, so observers may
        // receive it after navigation has started.
        getGalleryViewModel().items.postValue(java.util.Collections.singletonList(imageModuleObject))
        analytics.trackSelectContent(imageModuleObject.caption, imageModuleObject.eventId)
        contentNavigator.openImageFullscreen()
    }

    override fun hideLoading() {
        analytics.trackButtonClick("Team Stats")
        contentNavigator.openTeamStats()
    }

    /**
     * The event name is tracked as a button click, and the data map is forwarded separately as a
     * live-video event.
     */
    override fun trackEvent(name: String, data: Map<String, String>) {
        analytics.trackButtonClick(name)
        analytics.trackLiveVideoClick(data)
    }

    override fun openEvent(title: String, eventId: String?) {
        analytics.trackButtonClick("Details")
        // A null eventId becomes an empty string for both the analytics call and navigation.
        analytics.trackSelectContent(title, eventId.orEmpty())
        contentNavigator.openEventDetails(eventId.orEmpty())
    }

    override fun showHome() {
        analytics.trackButtonClick("Pride step counter")
        contentNavigator.openMarchMainFragment()
    }

    override fun dismissDialog() {
        analytics.trackButtonClick("Streaming Details Module")
        activity.showWatchAndListen()
    }

    override fun showGallery(gallery: List<ImageModule>) {
        getGalleryViewModel().items.postValue(gallery)
        // An empty list throws IndexOutOfBoundsException here, after items has already been posted
        // and before anything is tracked.
        val firstImage = gallery[0]
        getGalleryViewModel().selectedItem.postValue(firstImage)
        analytics.trackSelectContent(firstImage.caption, firstImage.eventId)
        contentNavigator.openImageGallery()
    }

    override fun showArticle(
        title: String,
        subtitle: String?,
        heroImageUrl: String?,
        shareUrl: String?,
        date: String,
        eventId: String
    ) {
        // A null shareUrl makes the method return without doing anything. Values are URI-encoded,
        // so a title of "Game recap" is appended as mediaTitle=Game%20recap.
        val uri =
            Uri.parse(shareUrl ?: return).buildUpon()
                .appendQueryParameter("isShareable", "true")
                .appendQueryParameter("mediaTitle", title)
                .appendQueryParameter("mediaUrl", shareUrl)
                .appendQueryParameter("mediaSubtitle", subtitle)
                .appendQueryParameter("mediaImageUrl", heroImageUrl)
                .appendQueryParameter("video", "true")
                .appendQueryParameter("shareUrl", shareUrl)
        var url = uri.toString()
        // The whole parameterised URL, not the raw shareUrl, is passed on for shortening.
        activity.createShortShareLink(url)
    }

    override fun showArticleModule(articleModuleObject: ArticleModuleObject) {
        analytics.trackButtonClick("View Article")
        analytics.trackSelectContent(articleModuleObject.title,articleModuleObject.contentId)
        contentNavigator.openArticleDetails(articleModuleObject.contentId)
    }

    override fun selectTab(tabId: Int) {
        analytics.trackButtonClick("Full Schedule")
         contentNavigator.openEventsSpace(tabId)
    }

    override fun onRefresh() {
        analytics.trackButtonClick("Full Standings")
        contentNavigator.openTeamStandings()
    }

    override fun onBack() {
        analytics.trackButtonClick("Full Schedule")
        contentNavigator.openTeamSpace()
    }

    /**
     * Checks types in the order shown. Any other type, including null, is ignored without effect.
     */
    override fun onItemSelected(selectedItem: Any?) {

        if (selectedItem is ArticleModuleObject) {
            showArticleModule(selectedItem)
        } else if (selectedItem is ImageModule) {
            showImageModule(selectedItem)
        } else if (selectedItem is ImageGalleryModuleObject) {
            // An empty imagesData list reaches showGallery's first-element access.
            showGallery(selectedItem.imagesData)
        } else if (selectedItem is VideoModule) {
            showVideoDialog(selectedItem)
        }
    }

    /**
     * Home games open the ticket-provider event, with a null id passed as an empty string. Away
     * games ignore ticketProviderEventId and open the travel destination instead.
     */
    override fun showTicketProvider(isHomeGame: Boolean, ticketProviderEventId: String?) {
        if(isHomeGame){
            analytics.trackButtonClick("tickets")
            contentNavigator.openTicketMasterEvent(ticketProviderEventId.orEmpty())
        }else{
            analytics.trackButtonClick("Fly United")
            contentNavigator.openFlyUnited()
        }

    }

    override fun onPlayerDetail(player: TeamRosterObject.Player2) {
        analytics.trackButtonClick("Player page")
        contentNavigator.openPlayerDetailsOverview(player.playerID.toInt(), player.number, player.firstName, player.lastName, player.position, player.image)
    }

    override fun openGame(gameId: String, eventId: String?) {
        analytics.trackButtonClick("Preview")
        contentNavigator.openUpcomingGameDetails(gameId, eventId.orEmpty())
    }

    override fun showLoading() {
        contentNavigator.openFood()
    }

    /**
     * The flag is forwarded as the activity's orientation lock; nothing refresh-related happens
     * here.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        activity.setOrientationLocked(enabled)
    }

    override fun showEmptyState() {

        contentNavigator.openExploreThriveCity()
    }

    override fun openSocialLink(tag: String, site: String, url: String) {

        contentNavigator.openWebView(tag, Pair(site, url))
    }

    override fun showPromotion(promotionImageObject: PromotionImage) {
        contentNavigator.openPromotionImage(promotionImageObject.contentId, promotionImageObject.tags)
    }

    override fun showOffline() {
        contentNavigator.openChaseTravel()
    }

    override fun onRetry() {
        contentNavigator.openChaseTransitOptions()
    }

    /**
     * The first call triggers the lazy ViewModel lookup, and later calls return the same instance.
     */
    fun getGalleryViewModel(): ListSelectionViewModel {
        return galleryFragmentViewModel
    }
}
