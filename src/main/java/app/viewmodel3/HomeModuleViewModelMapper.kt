/*
 * Turns a mixed list of home-screen content objects into the matching home module view models.
 * toViewModels checks each element's runtime type and wraps it in one view model. It passes the
 * injected config state on to the kinds that take it. Carousel objects are split between two view
 * model kinds by their type string.
 */
package app.viewmodel3

import app.media.ArticleViewModel
import app.media.CarouselItemViewModel
import app.media.SettingsViewModel
import app.media.VideoModuleViewModel
import app.model.ArticleContent
import app.model.ArticleModuleObject
import app.model.CarouselObject
import app.model.ContactInfo
import app.model.ConferenceStandings
import app.model.EventModuleObject
import app.model.ImageGalleryModuleObject
import app.model.ImageLinkOutModule
import app.model.ImageModule
import app.model.LiveGameObject
import app.model.PlayerSpotlight
import app.model.PlayerStatsHomeObject
import app.model.PostGameObject
import app.model.PromotionImage
import app.model.TeamLeaders
import model.UpcomingEventsObject
import app.model.UpcomingGameObject
import app.model.VideoModule
import app.viewmodel.ContentItemViewModel
import app.viewmodel.DataModuleViewModel
import app.viewmodel.EventModuleViewModel
import app.viewmodel.GameBookmarkViewModel
import app.viewmodel.GameItemViewModel
import app.viewmodel.HeaderModuleViewModel
import app.viewmodel.HomeModuleItem
import app.viewmodel.ModuleDataViewModel
import app.viewmodel.ArticleQuoteViewModel
import app.viewmodel.PlayerSpotlightViewModel
import app.viewmodel.PlayerStatsHomeViewModel
import app.viewmodel.PreviousGameViewModel
import app.viewmodel.PromotionImageViewModel
import app.viewmodel.SubtitledItemViewModel
import app.viewmodel.TicketListItemViewModel
import app.viewmodel.UpcomingGameViewModel
import app.ui.AppConfigState
import com.daltafen.ui.viewmodel.LiveEventViewModel
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject

/**
 * appConfigDataHolder is only handed on, to the player spotlight, team leaders, conference
 * standings and player stats view models. The mapper keeps no other state.
 */
class HomeModuleViewModelMapper @Inject constructor(
    private val appConfigDataHolder: AppConfigState
) {
    /**
     * Output keeps input order and holds one view model per matched element. An element of any
     * type not listed is skipped without error, so the result can be shorter than the input, and
     * an empty input gives an empty list. Branches are tried top to bottom and the first match
     * wins, which decides the outcome if an object satisfies more than one of the checked types.
     */
    fun toViewModels(type: List<Any>): List<BaseHomeModuleViewModel> {
        val modules = mutableListOf<BaseHomeModuleViewModel>()
        type.forEach {
            when (it) {
                is PostGameObject -> {
                    modules.add(
                        PreviousGameViewModel(
                            it
                        )
                    )
                }

                is ImageGalleryModuleObject -> {
                    modules.add(
                        HomeModuleItem(
                            it
                        )
                    )

                }

                is ImageModule -> {
                    modules.add(
                        SubtitledItemViewModel(
                            it
                        )
                    )

                }

                is ImageLinkOutModule -> {
                    modules.add(
                        TicketListItemViewModel(
                            it
                        )
                    )
                }

                is PromotionImage -> {
                    modules.add(
                        PromotionImageViewModel(
                            it
                        )
                    )
                }

                is LiveGameObject -> {
                    modules.add(GameBookmarkViewModel(it))
                }

                is PlayerSpotlight -> {
                    modules.add(PlayerSpotlightViewModel(it, appConfigDataHolder))
                }

                is EventModuleObject -> {
                    modules.add(LiveEventViewModel(it))
                }

                is UpcomingEventsObject -> {
                    modules.add(EventModuleViewModel(it))
                }

                is VideoModule -> {
                    modules.add(VideoModuleViewModel(it))
                }

                is TeamLeaders -> {
                    modules.add(SettingsViewModel(it, appConfigDataHolder))
                }

                is ConferenceStandings -> {
                    modules.add(ModuleDataViewModel(it, appConfigDataHolder))
                }

                is PlayerStatsHomeObject -> {
                    modules.add(PlayerStatsHomeViewModel(it, appConfigDataHolder))
                }

                is UpcomingGameObject -> {
                    modules.add(UpcomingGameViewModel(it))
                }

                is ArticleContent.ByLine -> {
                    modules.add(GameItemViewModel(it))
                }

                is ArticleContent.Twitter -> {
                    modules.add(DataModuleViewModel(it))
                }

                is ArticleContent.Quote -> {
                    modules.add(ArticleQuoteViewModel(it))
                }

                is ArticleModuleObject -> {
                    modules.add(HeaderModuleViewModel(it))
                }

                is ContactInfo -> {
                    modules.add(ContentItemViewModel(it))
                }

                is CarouselObject -> {
                    // Only the exact, case-sensitive string "small" picks ArticleViewModel. Any
                    // other type value goes to CarouselItemViewModel.
                    if (it.type == "small") modules.add(ArticleViewModel(it))
                    else modules.add(CarouselItemViewModel(it))
                }
            }
        }
        // A fresh mutable list is built on each call, so separate calls never share one result
        // list.
        return modules
    }
}
