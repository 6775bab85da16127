package app.mapper2

import app.model.AppConfig
import app.cache.entity.AppConfigEntity
import javax.inject.Inject

class GameMapper @Inject constructor(
) {
    /**
     * Copies every config field across under the same name. A field added to AppConfig or
     * AppConfigEntity needs a line here as well. A missing required argument fails to compile, but
     * a missing parameter that has a default silently keeps that default.
     */
    fun toDomain(entity: AppConfigEntity): AppConfig = AppConfig(
        apiVersion = entity.apiVersion,
        defaultSeatSection = entity.defaultSeatSection,
        discountCopyFoodBev = entity.discountCopyFoodBev,
        discountCopyParking = entity.discountCopyParking,
        loginScreenImageVenue = entity.loginScreenImageVenue,
        loginScreenImageTeam = entity.loginScreenImageTeam,
        shoppingHeroImage = entity.shoppingHeroImage,
        uberPartnerCode = entity.uberPartnerCode,
        welcomeScreenImageVenue = entity.welcomeScreenImageVenue,
        welcomeScreenImageTeam = entity.welcomeScreenImageTeam,
        sponsorDiscountLegalDisclosure = entity.sponsorDiscountLegalDisclosure,
        sponsorOfferTermsDiscount = entity.sponsorOfferTermsDiscount,
        sponsorTopOfWalletCopy = entity.sponsorTopOfWalletCopy,
        sponsorLogoImageTeamStandings = entity.sponsorLogoImageTeamStandings,
        sponsorPaySettingsUrl = entity.sponsorPaySettingsUrl,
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
        playerStatsModule = entity.playerStatsModule,
        sponsorLogoImageStandingsModule = entity.sponsorLogoImageStandingsModule,
        sponsorLogoImageTeamAbout = entity.sponsorLogoImageTeamAbout,
        sponsorLogoImageTeamRoster = entity.sponsorLogoImageTeamRoster,
        sponsorLogoImageTeamSchedule = entity.sponsorLogoImageTeamSchedule,
        sponsorLogoImageTeamStats = entity.sponsorLogoImageTeamStats,
        sponsorLogoImageTeamStatsModule = entity.sponsorLogoImageTeamStatsModule,
        sponsorLogoImageTicketSupport = entity.sponsorLogoImageTicketSupport,
        sponsorLogoImageWelcomeScreen = entity.sponsorLogoImageWelcomeScreen,
        doNotSellMyPiURL = entity.doNotSellMyPiURL,
        isEnableStatLeaders = entity.isEnableStatLeaders,
        isEnableStandingsModules = entity.isEnableStandingsModules,
        ticketUpgradeUrl = entity.ticketUpgradeUrl
    )
}
