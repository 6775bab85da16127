/*
 * Converts the app configuration response into an AppConfigEntity in one pass, with no state kept
 * between calls. The payload sits at response.data of the wrapper. Each field is copied by name
 * and sent through stringOrEmpty, intOrZero or booleanOrFalse, so the entity gets whatever those
 * helpers give for an absent value rather than a null from the wrapper chain.
 */
package app.mapper

import app.cache.entity.AppConfigEntity
import com.daltafen.remote.model.AppConfigResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

/**
 * Injectable and has no dependencies or fields, so one instance can serve any number of calls.
 */
class AppConfigMapper @Inject constructor() {
    /**
     * The return type is inferred from the let block, which always builds an entity, so callers
     * get a non-null AppConfigEntity.
     */
    fun mapAppConfig(model: BaseGSWResponse<AppConfigResponse>) =
        model.response?.data.let {
            // Arguments are named, so their order need not follow the constructor. A field added
            // to AppConfigEntity without a default must also be added here, or this call will not
            // compile. defaultSeatSection is the only intOrZero field, and enableStatLeaders and
            // enableStandingsModules are the only booleanOrFalse ones.
            AppConfigEntity(
                apiVersion = it?.apiVersion.stringOrEmpty(),
                defaultSeatSection = it?.defaultSeatSection.intOrZero(),
                discountCopyFoodBev = it?.discountCopyFoodBev.stringOrEmpty(),
                discountCopyParking = it?.discountCopyParking.stringOrEmpty(),
                loginScreenImageCC = it?.loginScreenImageCC.stringOrEmpty(),
                loginScreenImageGSW = it?.loginScreenImageGSW.stringOrEmpty(),
                shoppingHeroImage = it?.shoppingHeroImage.stringOrEmpty(),
                uberPartnerCode = it?.uberPartnerCode.stringOrEmpty(),
                welcomeScreenImageCC = it?.welcomeScreenImageCC.stringOrEmpty(),
                welcomeScreenImageGSW = it?.welcomeScreenImageGSW.stringOrEmpty(),
                chaseDiscountLegalDisclosure = it?.chaseDiscountLegalDisclosure.stringOrEmpty(),
                chaseOfferTermsDiscount = it?.chaseOfferTermsDiscount.stringOrEmpty(),
                chaseTopOfWalletCopy = it?.chaseTopOfWalletCopy.stringOrEmpty(),
                sponsorLogoImageTeamStandings = it?.sponsorLogoImageTeamStandings.stringOrEmpty(),
                chasePaySettingsUrl = it?.chasePaySettingsUrl.stringOrEmpty(),
                openSourceLibraries = it?.openSourceLibraries.stringOrEmpty(),
                sponsorLogoImageArenaFeedback = it?.sponsorLogoImageArenaFeedback.stringOrEmpty(),
                sponsorLogoImageEventCalendar = it?.sponsorLogoImageEventCalendar.stringOrEmpty(),
                sponsorLogoImageGameBoxScore = it?.sponsorLogoImageGameBoxScore.stringOrEmpty(),
                sponsorLogoImageGameOverview = it?.sponsorLogoImageGameOverview.stringOrEmpty(),
                sponsorLogoImageGamePlayByPlay = it?.sponsorLogoImageGamePlayByPlay.stringOrEmpty(),
                sponsorLogoImageMyEvents = it?.sponsorLogoImageMyEvents.stringOrEmpty(),
                sponsorLogoImagePlayerBiography = it?.sponsorLogoImagePlayerBiography.stringOrEmpty(),
                sponsorLogoImagePlayerOverview = it?.sponsorLogoImagePlayerOverview.stringOrEmpty(),
                sponsorLogoImagePlayerSpotlightModule = it?.sponsorLogoImagePlayerSpotlightModule.stringOrEmpty(),
                sponsorLogoImagePlayerStats = it?.sponsorLogoImagePlayerStats.stringOrEmpty(),
                sponsorLogoImagePlayerStatsModule = it?.sponsorLogoImagePlayerStatsModule.stringOrEmpty(),
                sponsorLogoImageSavedEvents = it?.sponsorLogoImageSavedEvents.stringOrEmpty(),
                sponsorLogoImageStandingsModule = it?.sponsorLogoImageStandingsModule.stringOrEmpty(),
                sponsorLogoImageTeamAbout = it?.sponsorLogoImageTeamAbout.stringOrEmpty(),
                sponsorLogoImageTeamRoster = it?.sponsorLogoImageTeamRoster.stringOrEmpty(),
                sponsorLogoImageTeamSchedule = it?.sponsorLogoImageTeamSchedule.stringOrEmpty(),
                sponsorLogoImageTeamStats = it?.sponsorLogoImageTeamStats.stringOrEmpty(),
                sponsorLogoImageTeamStatsModule = it?.sponsorLogoImageTeamStatsModule.stringOrEmpty(),
                sponsorLogoImageTicketSupport = it?.sponsorLogoImageTicketSupport.stringOrEmpty(),
                sponsorLogoImageWelcomeScreen = it?.sponsorLogoImageWelcomeScreen.stringOrEmpty(),
                doNotSellMyPiURL = it?.doNotSellMyPiURL.stringOrEmpty(),
                enableStatLeaders = it?.enableStatLeaders.booleanOrFalse(),
                enableStandingsModules = it?.enableStandingsModules.booleanOrFalse(),
                ticketUpgradeUrl = it?.ticketUpgradeUrl.stringOrEmpty()
            )
        }
}
