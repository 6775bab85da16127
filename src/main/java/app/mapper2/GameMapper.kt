/*
 * Turns the cached app configuration entity into the domain AppConfig in a single call with no
 * logic: every argument is the entity property of the same name, so nothing is renamed, defaulted
 * or converted. The mapper has no dependencies and keeps no state, so one instance can serve any
 * number of calls.
 */
package app.mapper2

import app.model.AppConfig
import app.cache.entity.AppConfigEntity
import javax.inject.Inject

class GameMapper @Inject constructor(
) {
    /**
     * Arguments are passed by name, so adding an AppConfig field with no default stops compilation
     * here until it is mapped, while a new entity field is ignored until a line is added for it.
     * The values cover the API version, default seat section, discount copy, paired CC and GSW
     * login and welcome images, sponsor logo images for individual screens and modules, legal and
     * offer text, several URLs, and the enableStatLeaders and enableStandingsModules settings.
     * Each value reaches the domain unchanged, so its type on both sides must match.
     */
    fun toDomain(entity: AppConfigEntity): AppConfig = AppConfig(
        apiVersion = entity.apiVersion,
        defaultSeatSection = entity.defaultSeatSection,
        discountCopyFoodBev = entity.discountCopyFoodBev,
        discountCopyParking = entity.discountCopyParking,
        loginScreenImageCC = entity.loginScreenImageCC,
        loginScreenImageGSW = entity.loginScreenImageGSW,
        shoppingHeroImage = entity.shoppingHeroImage,
        uberPartnerCode = entity.uberPartnerCode,
        welcomeScreenImageCC = entity.welcomeScreenImageCC,
        welcomeScreenImageGSW = entity.welcomeScreenImageGSW,
        chaseDiscountLegalDisclosure = entity.chaseDiscountLegalDisclosure,
        chaseOfferTermsDiscount = entity.chaseOfferTermsDiscount,
        chaseTopOfWalletCopy = entity.chaseTopOfWalletCopy,
        sponsorLogoImageTeamStandings = entity.sponsorLogoImageTeamStandings,
        chasePaySettingsUrl = entity.chasePaySettingsUrl,
        openSourceLibraries = entity.openSourceLibraries,
        sponsorLogoImageArenaFeedback = entity.sponsorLogoImageArenaFeedback,
        sponsorLogoImageEventCalendar = entity.sponsorLogoImageEventCalendar,
        sponsorLogoImageGameBoxScore = entity.sponsorLogoImageGameBoxScore,
        sponsorLogoImageGameOverview = entity.sponsorLogoImageGameOverview,
        sponsorLogoImageGamePlayByPlay = entity.sponsorLogoImageGamePlayByPlay,
        sponsorLogoImageMyEvents = entity.sponsorLogoImageMyEvents,
        sponsorLogoImagePlayerBiography = entity.sponsorLogoImagePlayerBiography,
        sponsorLogoImagePlayerOverview = entity.sponsorLogoImagePlayerOverview,
        sponsorLogoImagePlayerSpotlightModule = entity.sponsorLogoImagePlayerSpotlightModule,
        sponsorLogoImagePlayerStats = entity.sponsorLogoImagePlayerStats,
        sponsorLogoImagePlayerStatsModule = entity.sponsorLogoImagePlayerStatsModule,
        sponsorLogoImageSavedEvents = entity.sponsorLogoImageSavedEvents,
        sponsorLogoImageStandingsModule = entity.sponsorLogoImageStandingsModule,
        sponsorLogoImageTeamAbout = entity.sponsorLogoImageTeamAbout,
        sponsorLogoImageTeamRoster = entity.sponsorLogoImageTeamRoster,
        sponsorLogoImageTeamSchedule = entity.sponsorLogoImageTeamSchedule,
        sponsorLogoImageTeamStats = entity.sponsorLogoImageTeamStats,
        sponsorLogoImageTeamStatsModule = entity.sponsorLogoImageTeamStatsModule,
        sponsorLogoImageTicketSupport = entity.sponsorLogoImageTicketSupport,
        sponsorLogoImageWelcomeScreen = entity.sponsorLogoImageWelcomeScreen,
        doNotSellMyPiURL = entity.doNotSellMyPiURL,
        enableStatLeaders = entity.enableStatLeaders,
        enableStandingsModules = entity.enableStandingsModules,
        ticketUpgradeUrl = entity.ticketUpgradeUrl
    )
}
