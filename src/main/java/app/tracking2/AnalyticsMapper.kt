/*
 * Builds analytics parameter maps for events, home-screen list items and static sponsors. Each
 * builder takes defaultAnalyticsParams and puts a page name, a content type and, where the item
 * has them, a sponsor file name and a title. A when over the runtime type picks the branch, so the
 * first matching is-check wins, and branch order matters if one type extends another. Sponsor
 * values pass through fileNameFromUrl, which here can receive a nullable config value. Keys that a
 * branch does not put keep whatever defaultAnalyticsParams already holds.
 */
package app.tracking2

import com.daltafen.ui.analytics.defaultAnalyticsParams
import com.daltafen.ui.analytics.fileNameFromUrl
import com.daltafen.ui.viewmodel.LiveEventViewModel

import app.viewmodel.ModuleDataViewModel
import app.viewmodel.TicketListItemViewModel
import app.viewmodel.SubtitledItemViewModel
import app.viewmodel.GameBookmarkViewModel
import app.viewmodel.PromotionImageViewModel
import app.viewmodel.EventModuleViewModel
import app.viewmodel.GameDayViewModel
import app.viewmodel.HeaderModuleViewModel
import app.viewmodel.PlayerSpotlightViewModel
import app.viewmodel.PlayerStatsHomeViewModel
import app.viewmodel.PreviousGameViewModel
import app.viewmodel.UpcomingGameViewModel
import app.viewmodel.HomeModuleItem

import app.media.ArticleViewModel
import app.media.ChannelViewModel
import app.media.CarouselItemViewModel
import app.media.SettingsViewModel
import app.media.VideoModuleViewModel
import app.media.VimeoVideoViewModel

import model.TypedListItem

import app.model.Event
import app.model.ChaseEventObject
import app.model.ChaseEventGameObject

/**
 * Turns list items and events into analytics parameter maps, each starting from
 * defaultAnalyticsParams. Types without a branch give null, so callers must handle a missing
 * map.
 */
class AnalyticsMapper {
    /**
     * Both event types produce the same three keys. Unlike buildModuleParams, the page name comes
     * from the caller: a ChaseEventObject titled T on page P gives page P, type event and title T.
     * Any other Event gives null.
     */
    fun buildEventParams(data: Event, pageName: String): Map<String, String>? {
        return when (data) {
            is ChaseEventObject -> defaultAnalyticsParams.apply {
                put("c.appPageName", pageName)
                put("c.appContentType", "event")
                put("c.appContentTitle", data.title)
            }
            is ChaseEventGameObject -> defaultAnalyticsParams.apply {
                put("c.appPageName", pageName)
                put("c.appContentType", "event")
                put("c.appContentTitle", data.title)
            }
            else -> null
        }
    }

    /**
     * Every branch hard-codes the page as home. Several types share one content type, so the
     * content type alone does not identify the source class. ArticleViewModel and
     * CarouselItemViewModel both report carousel. UpcomingGameViewModel, PreviousGameViewModel and
     * GameBookmarkViewModel all report gameEventDetails.
     */
    fun buildModuleParams(module: TypedListItem): Map<String, String>? {
        return when (module) {
            is HeaderModuleViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                // Each view model keeps its sponsor under its own field name. This one and the
                // game views use sponsorShipImgUrl, while most others use a sponsorshipLogo field.
                put("c.appContentSponsor", fileNameFromUrl(module.view.sponsorShipImgUrl))
                put("c.appContentType", "articleModule")
                put("c.appContentTitle", module.view.title)
            }
            is VideoModuleViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.view.sponsorshipLogoImg))
                put("c.appContentType", "video")
                put("c.appContentTitle", module.view.title)
            }
            is PlayerSpotlightViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                // appConfigDataHolder may not hold a value yet. In that case the safe call passes
                // null to fileNameFromUrl instead of throwing.
                put("c.appContentSponsor", fileNameFromUrl(module.appConfigDataHolder.value?.sponsorLogoImagePlayerSpotlightModule))
                put("c.appContentType", "playerSpotlightModule")
            }
            is TicketListItemViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.item.sponsorshipLogoImg))
                put("c.appContentType", "imageLinkOut")
            }
            is UpcomingGameViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.data.sponsorShipImgUrl))
                put("c.appContentType", "gameEventDetails")
                // The three gameEventDetails branches take their titles from different fields:
                // eventTitle here and for GameBookmarkViewModel, title for PreviousGameViewModel.
                put("c.appContentTitle", module.data.eventTitle)
            }
            is LiveEventViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.eventData.sponsorshipLogoImg))
                put("c.appContentType", "event")
                put("c.appContentTitle", module.eventData.title)
            }
            is ArticleViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.data.sponsorshipLogoImage))
                put("c.appContentType", "carousel")
                put("c.appContentTitle", module.data.title)
            }
            is SettingsViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                // Reads the same player-spotlight sponsor field from the app config as the
                // PlayerSpotlightViewModel branch.
                put("c.appContentSponsor", fileNameFromUrl(module.appConfigDataHolder.value?.sponsorLogoImagePlayerSpotlightModule))
                put("c.appContentType", "nbaTeamLeaders")
            }
            is ModuleDataViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                // No sponsor or title is put for this branch, and none is put for
                // PromotionImageViewModel or GameDayViewModel either.
                put("c.appContentType", "nbaConferenceStandings")
            }
            is EventModuleViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.eventData.sponsorLogoImage))
                put("c.appContentType", "upcomingEventsModule")
                put("c.appContentTitle", module.eventData.title)
            }
            is HomeModuleItem -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.data.sponsorLogoImage))
                put("c.appContentType", "photoGallery")
                // Photo gallery titles come from imageTitle rather than a title field.
                put("c.appContentTitle", module.data.imageTitle)
            }
            is ChannelViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                // The sponsor is a fixed empty literal that skips fileNameFromUrl, so a collection
                // reports the same sponsor value every time.
                put("c.appContentSponsor", "")
                put("c.appContentType", "collection")
            }
            is PreviousGameViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.previousGameView.sponsorShipImgUrl))
                put("c.appContentType", "gameEventDetails")
                put("c.appContentTitle", module.previousGameView.title)
            }
            is SubtitledItemViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.item.sponsorshipLogoImg))
                put("c.appContentType", "image")
                put("c.appContentTitle", module.item.title)

            }
            is PromotionImageViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentType", "promotionImageModule")
            }
            is GameBookmarkViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.game.sponsorshipLogoImg))
                put("c.appContentType", "gameEventDetails")
                put("c.appContentTitle", module.game.eventTitle)
            }
            is PlayerStatsHomeViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                // The sponsor logo is read only when isPlayerStatsEnabled() is true; otherwise
                // fileNameFromUrl receives an empty string. If the config holder is empty, it
                // receives null.
                put("c.appContentSponsor", fileNameFromUrl(if (module.isPlayerStatsEnabled()) module.appConfigDataHolder.value?.sponsorLogoImagePlayerStatsModule else ""))
                put("c.appContentType", "playerStatisticsModule")
            }
            is CarouselItemViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentSponsor", fileNameFromUrl(module.data.sponsorshipLogoImage))
                put("c.appContentType", "carousel")
                put("c.appContentTitle", module.data.title)
            }
            is GameDayViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentType", "gameDayModule")
            }
            else -> null
        }
    }

    /**
     * This builder never returns null. Any StaticSponsor maps, using its url reduced by
     * fileNameFromUrl, and no title is put.
     */
    fun buildStaticSponsorParams(data: StaticSponsor, pageName: String): Map<String, String> = defaultAnalyticsParams.apply {
        put("c.appPageName", pageName)
        put("c.appContentType", "static_sponsor")
        put("c.appContentSponsor", fileNameFromUrl(data.url))
    }

    /**
     * Only VimeoVideoViewModel is mapped. It reports the video title as the video name, and sets
     * no sponsor.
     */
    fun buildLivestreamParams(module: TypedListItem): Map<String, String>? {
        return when (module) {
            is VimeoVideoViewModel -> defaultAnalyticsParams.apply {
                put("c.appPageName", "home")
                put("c.appContentType", "livestream")
                put("c.appVideoName", module.view.title)
            }
            else -> null
        }
    }
}
