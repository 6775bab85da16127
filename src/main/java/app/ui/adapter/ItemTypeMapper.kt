/*
 * Declares how each content model is turned into an integer view type, and how such a type is
 * turned back into a view holder. The many overloads are picked at compile time from the
 * argument's declared type. A caller must therefore hold each model as its concrete class, or the
 * call will not resolve to the intended overload. An adapter calls a typeFor method for each item
 * to get its view type. It later passes that same number to createViewHolder together with an
 * inflated view.
 */
package app.ui.adapter

import android.view.View
import app.model.ArticleContent.ByLine
import app.model.ArticleContent.HeaderImageAndTitle
import app.model.ArticleContent.Quote
import app.model.ArticleContent.Spacer
import app.model.ArticleContent.Twitter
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
import app.ui.holders.BaseBindingViewHolder
import app.callback.HomeEventListener
import com.daltafen.domain.model.HighlightsObject

/**
 * For an adapter to tell item kinds apart, implementations need to return a distinct number for
 * each model kind. createViewHolder must also accept every number those methods return.
 */
interface ItemTypeMapper {
    
    /**
     * The typeForView and typeForData prefixes differ only in name. Each is simply an overload
     * keyed by parameter type.
     */
    fun typeForHighlights(view: HighlightsObject): Int
    fun typeForData(data: StorytellerObject): Int
    fun typeForView(view: VideoModule): Int
    fun typeForData(data: VimeoVideoModuleObject): Int
    fun typeForData(data: HeaderImageAndTitle): Int
    fun typeForData(data: CollectionsObject): Int
    fun typeForView(view: ImageModule): Int
    fun typeForData(data: EventModuleObject): Int
    fun typeForData(data: ContactInfo): Int
    fun typeForData(data: GameHeader): Int
    fun typeForData(data: GameFlow): Int
    fun typeForData(data: PlayerStatsHomeObject): Int
    fun typeForData(data: CarouselObject):Int
    fun typeForData(data: QuarterScoreObject): Int
    fun typeForData(data: Spacer): Int
    fun typeForView(view: LiveGameObject): Int
    fun typeForData(data: GameLeadersObject): Int
    fun typeForData(data: GameStatistics): Int
    fun typeForView(view: PostGameObject): Int
    fun typeForData(data: UpcomingEventsObject): Int
    fun typeForView(view: UpcomingGameObject): Int
    fun typeForData(data: PlayerSpotlight): Int
    fun typeForData(data: TeamLeaders): Int
    fun typeForView(view: PageType2): Int
    fun typeForView(view: PromotionImage): Int
    fun typeForData(data: Quote): Int
    fun typeForData(data: ConferenceStandings): Int
    fun typeForData(data: ByLine): Int
    fun typeForData(data: Twitter):Int
    fun typeForView(view: ImageLinkOutModule): Int
    fun typeForView(view: ImageGalleryModuleObject): Int
    fun typeForView(view: GamedayView): Int
    fun typeForView(view: GameModeObject): Int
    fun typeForView(view: ArticleModuleObject): Int
    /**
     * The type is expected to be one of the values returned above. The holder's binding type is
     * star-projected, so callers only know it is a BaseBindingViewHolder. The listener may be
     * null, and this contract leaves that case to implementations.
     */
    fun createViewHolder(type: Int, view: View, moduleCallBacker: HomeEventListener?): BaseBindingViewHolder<*>

}
