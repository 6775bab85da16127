/*
 * Maps each home, article and game-overview model to a layout resource id, then turns that id back
 * into the matching view holder. The id returned by a typeForData, typeForView or
 * typeForHighlights overload is the same key createViewHolder switches on, so the layout id
 * doubles as the view type. Adding a new module therefore needs two edits: a typeFor method that
 * returns its layout, and a branch in createViewHolder that builds a holder for it. The class
 * keeps no state. The only input shared between the two steps is the nullable HomeEventListener,
 * which is handed to the holders that accept one.
 */
package app.ui.adapter

import android.view.View
import app.callback.HomeEventListener
import app.gameoverview.holder.BannerViewHolder
import app.gameoverview.holder.BarChartViewHolder
import app.gameoverview.holder.GameLeadersViewHolder
import app.gameoverview.holder.PeriodScoresViewHolder
import app.gameoverview.holder.RosterPlayerViewHolder
import app.gameoverview.holder.ScoreboardViewHolder
import app.gameoverview.holder.ShotChartViewHolder
import app.model.ArticleContent
import app.model.ArticleModuleObject
import app.model.CarouselObject
import app.model.CollectionsObject
import app.model.ConferenceStandings
import app.model.ContactInfo
import app.model.EventModuleObject
import app.model.GameFlow
import app.model.GameHeader
import app.model.GameLeadersObject
import app.model.GameModeObject
import app.model.GameStatistics
import app.model.GamedayView
import app.model.ImageGalleryModuleObject
import app.model.ImageLinkOutModule
import app.model.ImageModule
import app.model.LiveGameObject
import app.model.PlayerSpotlight
import app.model.PlayerStatsHomeObject
import app.model.PostGameObject
import app.model.PromotionImage
import app.model.QuarterScoreObject
import app.model.StorytellerObject
import app.model.TeamLeaders
import model.UpcomingEventsObject
import app.model.UpcomingGameObject
import app.model.VideoModule
import app.model.VimeoVideoModuleObject
import app.page.PageType2
import app.ui.holders.ActionItemHolder
import app.ui.holders.ActionViewHolder
import app.ui.holders.ArticleVideoModuleViewHolder
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.ButtonHolder
import app.ui.holders.GuidelineViewHolder
import app.ui.holders.CallbackItemHolder
import app.ui.holders.ImageModuleHolder
import app.ui.holders.ClickableModuleViewHolder
import app.ui.holders.ContentBindingHolder
import app.ui.holders.EmptyItemHolder
import app.ui.holders.GameStatusHolder
import app.ui.holders.GenericBindingViewHolder
import app.ui.holders.ItemClickViewHolder
import app.ui.holders.GalleryModuleViewHolder
import app.ui.holders.LiveEventViewHolder
import app.ui.holders.ModuleActionHolder
import app.ui.holders.ModuleButtonsViewHolder
import app.ui.holders.ModuleHolder
import app.ui.holders.GameModuleViewHolder
import app.ui.holders.NestedListViewHolder
import app.ui.holders.PlayerHolder
import app.ui.holders.QuickLinksViewHolder
import app.ui.holders.SimpleBindingHolder
import app.ui.holders.SizedViewHolder
import app.ui.holders.StorytellerItemHolder
import app.ui.holders.StorytellerItemViewHolder
import app.ui.holders.StringListHolder
import adapter.TicketViewHolder
import com.daltafen.domain.model.HighlightsObject
import com.daltafen.ui.view.holder.ArticleHolder
import com.daltafen.ui.view.holder.LiveGameHolder
import com.daltafen.ui.view.holder.PreviousGameHolder
import com.daltafen.ui.view.holder.VideoModuleMinimizedHolder
import com.daltafen.ui.view.holder.gameoverview.GOHighlightsHolder
import com.daltafen.ui.view.holder.home.CarouselModuleHolder
import com.daltafen.ui.view.holder.home.LargeCarouselModuleHolder
import com.daltafen.ui.view.holder.home.VideoModuleHolder
import com.daltafen.ui.view.holder.home.VimeoVideoModuleHolder
import com.belravel.nba.warriors.R

/**
 * Because the class has no fields, one instance can serve any number of lists. The compiler picks
 * each typeFor overload from the static type of its argument, not the runtime type, so an item
 * typed as a supertype will not reach these methods.
 */
class ModuleHolderFactory : ItemTypeMapper {
    /**
     * Switches on the layout id and wraps the given root view in the matching holder. Holders that
     * take moduleCallBacker receive it as it is, including null; the rest get no listener at all.
     * An id with no branch throws a RuntimeException, so a layout returned by a typeFor method but
     * missing here fails when its holder is created, not when it is bound.
     */
    override fun createViewHolder(
        layoutId: Int,
        root: View,
        moduleCallBacker: HomeEventListener?
    ): BaseBindingViewHolder<*> = when (layoutId) {
            R.layout.item_article_twitter -> GenericBindingViewHolder(root)
            R.layout.item_article_quote -> ContentBindingHolder(root)
            R.layout.item_article_by_line -> SizedViewHolder(root, 16)
            R.layout.item_article_header_next_article -> EmptyItemHolder(root)
            R.layout.item_article_header_and_title -> SimpleBindingHolder(root)
            R.layout.item_article -> ArticleHolder(root, moduleCallBacker)
            R.layout.item_article_module_minimized -> ModuleHolder(root, moduleCallBacker)
            R.layout.item_game_mode_module -> GameModuleViewHolder(root, moduleCallBacker)
            R.layout.item_upcoming_game_module -> QuickLinksViewHolder(root, moduleCallBacker)
            R.layout.item_hm_gallery_module -> ActionViewHolder(root, moduleCallBacker)
            R.layout.item_hm_image_link_out_module -> ModuleActionHolder(root, moduleCallBacker)
            R.layout.item_hm_image_module -> ImageModuleHolder(root, moduleCallBacker)
            R.layout.item_hm_team_stats -> TicketViewHolder(root, moduleCallBacker)
            R.layout.item_hm_promotion_image_module -> CallbackItemHolder(root, moduleCallBacker)
            R.layout.item_hm_upcoming_events -> GameStatusHolder(root, moduleCallBacker)
            R.layout.item_storyteller_grid_stories_view -> StorytellerItemViewHolder(root)
            R.layout.item_storyteller_row_clips_view -> StorytellerItemHolder(root)
            R.layout.item_collections_news -> ArticleVideoModuleViewHolder(root, moduleCallBacker)
            R.layout.item_video_module -> VideoModuleHolder(root, moduleCallBacker)
            R.layout.item_video_module_minimized -> VideoModuleMinimizedHolder(root, moduleCallBacker)
            R.layout.item_hm_vimeo_video_module -> VimeoVideoModuleHolder(root, moduleCallBacker)
            R.layout.item_gallery_module_minimized -> GalleryModuleViewHolder(root, moduleCallBacker)
            R.layout.item_image_module_minimized -> ClickableModuleViewHolder(root, moduleCallBacker)
            R.layout.item_image_link_out_module_minimized -> ActionItemHolder(root, moduleCallBacker)
            R.layout.item_small_carousel -> CarouselModuleHolder(root, moduleCallBacker)
            R.layout.item_large_carousel -> LargeCarouselModuleHolder(root, moduleCallBacker)
            R.layout.item_game_overview_team_leaders_item -> RosterPlayerViewHolder(root, moduleCallBacker)
            // Both game header layouts are built as BannerViewHolder, so the pre-game and regular
            // headers differ only in the layout that was inflated.
            R.layout.item_game_overview_header -> BannerViewHolder(root)
            R.layout.item_game_overview_game_flow -> BarChartViewHolder(root)
            R.layout.item_game_overview_header_upcoming -> BannerViewHolder(root)
            R.layout.item_game_tracker_team_stats -> ScoreboardViewHolder(root)
            R.layout.item_game_overview_quarter_by_quarter -> PeriodScoresViewHolder(root)
            R.layout.item_game_overview_shot_chart -> ShotChartViewHolder(root)
            R.layout.item_game_overview_game_leaders -> GameLeadersViewHolder(root, moduleCallBacker)
            R.layout.item_live_game -> LiveGameHolder(root, moduleCallBacker)
            R.layout.item_previous_game -> PreviousGameHolder(root, moduleCallBacker)
            R.layout.item_hm_live_event -> LiveEventViewHolder(root, moduleCallBacker)
            R.layout.item_player_details_related_media -> StringListHolder(root)
            R.layout.item_hm_player_stats -> PlayerHolder(root, moduleCallBacker)
            R.layout.item_game_overview_highlights -> GOHighlightsHolder(root, moduleCallBacker)
            R.layout.item_hm_player_spotlight -> ItemClickViewHolder(root, moduleCallBacker)
            R.layout.item_conference_standings -> NestedListViewHolder(root, moduleCallBacker)
            R.layout.item_conference_standings_row -> GuidelineViewHolder(root)
            // ButtonHolder gets a lambda instead of the listener itself. When moduleCallBacker is
            // null, the safe call drops the selected value and nothing else happens.
            R.layout.item_contact_info -> ButtonHolder(root) { moduleCallBacker?.onItemSelected(it) }
            // A fragment layout is used here as a list item; typeForView(GamedayView) is what
            // returns this id.
            R.layout.fragment_gameday -> ModuleButtonsViewHolder(root, moduleCallBacker)

            else -> throw RuntimeException("Illegal data type")
        }


    /**
     * Each ArticleContent subtype maps to one fixed layout with no condition. For example, a Quote
     * always gets item_article_quote and is built as ContentBindingHolder.
     */
    override fun typeForData(data: ArticleContent.Quote) = R.layout.item_article_quote

    override fun typeForData(data: ArticleContent.ByLine): Int = R.layout.item_article_by_line
    override fun typeForData(data: ArticleContent.Spacer) = R.layout.item_article_header_next_article
    override fun typeForData(data: ArticleContent.HeaderImageAndTitle) = R.layout.item_article_header_and_title

    /**
     * The argument is never read, so every PageType2 gets the shot-chart layout and a
     * ShotChartViewHolder.
     */
    override fun typeForView(view: PageType2): Int = R.layout.item_game_overview_shot_chart

    override fun typeForData(data: GameStatistics): Int = R.layout.item_game_tracker_team_stats

    override  fun typeForData(data: GameFlow): Int = R.layout.item_game_overview_game_flow

    override fun typeForData(data: PlayerStatsHomeObject) = R.layout.item_hm_player_stats

    override fun typeForData(data: ArticleContent.Twitter) = R.layout.item_article_twitter

    override fun typeForData(data: QuarterScoreObject): Int {
        return R.layout.item_game_overview_quarter_by_quarter
    }

    override fun typeForData(data: GameLeadersObject): Int {
        return R.layout.item_game_overview_game_leaders
    }

    /**
     * Highlights go through their own method name, not a typeForData overload, so callers must
     * call typeForHighlights explicitly.
     */
    override fun typeForHighlights(view: HighlightsObject): Int {
        return R.layout.item_game_overview_highlights
    }

    override fun typeForData(data: ContactInfo): Int {
        return R.layout.item_contact_info
    }

    override fun typeForData(data: ConferenceStandings): Int {
        return R.layout.item_conference_standings
    }

    /**
     * minimized is compared with true, so both null and false pick the full item_article layout
     * (ArticleHolder). Only true picks the minimized one (ModuleHolder).
     */
    override fun typeForView(view: ArticleModuleObject) = if (view.minimized == true) {
        R.layout.item_article_module_minimized
    } else {
        R.layout.item_article
    }

    override fun typeForView(view: PostGameObject): Int {
        return R.layout.item_previous_game
    }

    override fun typeForView(view: LiveGameObject): Int {
        return R.layout.item_live_game
    }

    /**
     * A minimized link-out module is built as ActionItemHolder; otherwise it is built as
     * ModuleActionHolder.
     */
    override fun typeForView(view: ImageLinkOutModule) = if (view.isMinimized) {
        R.layout.item_image_link_out_module_minimized
    } else {
        R.layout.item_hm_image_link_out_module
    }

    /**
     * The gallery minimized flag chooses between GalleryModuleViewHolder and ActionViewHolder for
     * the same model type.
     */
    override fun typeForView(view: ImageGalleryModuleObject) = if (view.isMinimized) {
        R.layout.item_gallery_module_minimized
    } else {
        R.layout.item_hm_gallery_module
    }

    /**
     * This is an exact string match. Only "small" gives the small carousel; any other value,
     * including "Small" or null, falls through to the large layout and LargeCarouselModuleHolder.
     */
    override fun typeForData(data: CarouselObject) = if (data.type == "small") {
        R.layout.item_small_carousel
    } else {
        R.layout.item_large_carousel
    }

    override fun typeForData(data: EventModuleObject) = R.layout.item_hm_live_event

    /**
     * isPre true gives the upcoming header layout. For example, a header with isPre false gets
     * item_game_overview_header, and both end up in BannerViewHolder.
     */
    override fun typeForData(data: GameHeader): Int {
        return if (data.isPre) {
            R.layout.item_game_overview_header_upcoming
        } else {
            R.layout.item_game_overview_header
        }
    }

    /**
     * TeamLeaders data maps to item_hm_team_stats, which createViewHolder builds as
     * TicketViewHolder.
     */
    override fun typeForData(data: TeamLeaders) = R.layout.item_hm_team_stats

    override fun typeForView(view: GamedayView) = R.layout.fragment_gameday

    override fun typeForData(data: PlayerSpotlight) = R.layout.item_hm_player_spotlight

    override fun typeForView(view: GameModeObject) = R.layout.item_game_mode_module

    override fun typeForData(data: CollectionsObject) = R.layout.item_collections_news

    override fun typeForData(data: UpcomingEventsObject) = R.layout.item_hm_upcoming_events

    /**
     * Only a type exactly equal to "clips" gives the row clips layout (StorytellerItemHolder).
     * Every other type gives the grid stories layout (StorytellerItemViewHolder).
     */
    override fun typeForData(data: StorytellerObject) = if (data.type == "clips") {
        if (data.layout == "row") {
            R.layout.item_storyteller_row_clips_view
        } else {
            R.layout.item_storyteller_row_clips_view
        }
    } else {
        if (data.layout == "row") {
            R.layout.item_storyteller_grid_stories_view
        } else {
            R.layout.item_storyteller_grid_stories_view
        }
    }

    override fun typeForView(view: UpcomingGameObject)= R.layout.item_upcoming_game_module

    override fun typeForView(view: VideoModule): Int {
        // isUseMinimized chooses between VideoModuleMinimizedHolder and VideoModuleHolder. Both
        // holders receive the listener.
        return if (view.isUseMinimized) {
            R.layout.item_video_module_minimized
        } else {
            R.layout.item_video_module
        }
    }

    override fun typeForData(data: VimeoVideoModuleObject) = R.layout.item_hm_vimeo_video_module

    /**
     * A minimized image module is built as ClickableModuleViewHolder; otherwise it is built as
     * ImageModuleHolder.
     */
    override fun typeForView(view: ImageModule): Int {
        return if (view.isMinimized) {
            R.layout.item_image_module_minimized
        } else {
            R.layout.item_hm_image_module
        }
    }

    /**
     * Promotion images have no minimized variant and always use CallbackItemHolder.
     */
    override fun typeForView(view: PromotionImage): Int {
        return R.layout.item_hm_promotion_image_module
    }
}
