package app.cache.mapper

import app.cache.entity.AppConfigEntity
import javax.inject.Inject

/**
 * Converts between the cached app configuration row and the config that the data layer passes on.
 * Both are AppConfigEntity: every value is copied across unchanged, so a property added to the
 * entity must be added to both functions here. Otherwise it is silently lost on a cache round
 * trip.
 */
class ContentItemMapper @Inject constructor() {

    /**
     * The result's id is the constructor default whatever the row held, so it need not match the
     * stored id. Every other named property is passed through unchanged. Passing the result
     * straight to toCache sets the id back to 1001, so a read followed by a write keeps the id the
     * configuration is stored under.
     */
    fun toDomain(cacheEntity: AppConfigEntity): AppConfigEntity = with(cacheEntity) {
        // The cached row's id is dropped.
        AppConfigEntity(
            apiVersion = apiVersion,
            defaultSeatSection = defaultSeatSection,
            discountCopyFoodBev = discountCopyFoodBev,
            discountCopyParking = discountCopyParking,
            loginScreenImageCC = loginScreenImageCC,
            loginScreenImageGSW = loginScreenImageGSW,
            shoppingHeroImage = shoppingHeroImage,
            uberPartnerCode = uberPartnerCode,
            welcomeScreenImageCC = welcomeScreenImageCC,
            welcomeScreenImageGSW = welcomeScreenImageGSW,
            chaseDiscountLegalDisclosure = chaseDiscountLegalDisclosure,
            chaseOfferTermsDiscount = chaseOfferTermsDiscount,
            chaseTopOfWalletCopy = chaseTopOfWalletCopy,
            sponsorLogoImageTeamStandings = sponsorLogoImageTeamStandings,
            chasePaySettingsUrl = chasePaySettingsUrl,
            openSourceLibraries = openSourceLibraries,
            sponsorLogoImageArenaFeedback = sponsorLogoImageArenaFeedback,
            sponsorLogoImageEventCalendar = sponsorLogoImageEventCalendar,
            sponsorLogoImageGameBoxScore = sponsorLogoImageGameBoxScore,
            sponsorLogoImageGameOverview = sponsorLogoImageGameOverview,
            sponsorLogoImageGamePlayByPlay = sponsorLogoImageGamePlayByPlay,
            sponsorLogoImageMyEvents = sponsorLogoImageMyEvents,
            sponsorLogoImagePlayerBiography = sponsorLogoImagePlayerBiography,
            sponsorLogoImagePlayerOverview = sponsorLogoImagePlayerOverview,
            sponsorLogoImagePlayerSpotlightModule = sponsorLogoImagePlayerSpotlightModule,
            sponsorLogoImagePlayerStats = sponsorLogoImagePlayerStats,
            sponsorLogoImagePlayerStatsModule = sponsorLogoImagePlayerStatsModule,
            sponsorLogoImageSavedEvents = sponsorLogoImageSavedEvents,
            sponsorLogoImageStandingsModule = sponsorLogoImageStandingsModule,
            sponsorLogoImageTeamAbout = sponsorLogoImageTeamAbout,
            sponsorLogoImageTeamRoster = sponsorLogoImageTeamRoster,
            sponsorLogoImageTeamSchedule = sponsorLogoImageTeamSchedule,
            sponsorLogoImageTeamStats = sponsorLogoImageTeamStats,
            sponsorLogoImageTeamStatsModule = sponsorLogoImageTeamStatsModule,
            sponsorLogoImageTicketSupport = sponsorLogoImageTicketSupport,
            sponsorLogoImageWelcomeScreen = sponsorLogoImageWelcomeScreen,
            doNotSellMyPiURL = doNotSellMyPiURL,
            enableStatLeaders = enableStatLeaders,
            enableStandingsModules = enableStandingsModules,
            ticketUpgradeUrl = ticketUpgradeUrl,
        )
    }

    fun toCache(entity: AppConfigEntity): AppConfigEntity = with(entity) {
        AppConfigEntity(
            // the cached configuration is always stored under this fixed id
            id = 1001,
            apiVersion = apiVersion,
            defaultSeatSection = defaultSeatSection,
            discountCopyFoodBev = discountCopyFoodBev,
            discountCopyParking = discountCopyParking,
            loginScreenImageCC = loginScreenImageCC,
            loginScreenImageGSW = loginScreenImageGSW,
            shoppingHeroImage = shoppingHeroImage,
            uberPartnerCode = uberPartnerCode,
            welcomeScreenImageCC = welcomeScreenImageCC,
            welcomeScreenImageGSW = welcomeScreenImageGSW,
            chaseDiscountLegalDisclosure = chaseDiscountLegalDisclosure,
            chaseOfferTermsDiscount = chaseOfferTermsDiscount,
            chaseTopOfWalletCopy = chaseTopOfWalletCopy,
            sponsorLogoImageTeamStandings = sponsorLogoImageTeamStandings,
            chasePaySettingsUrl = chasePaySettingsUrl,
            openSourceLibraries = openSourceLibraries,
            sponsorLogoImageArenaFeedback = sponsorLogoImageArenaFeedback,
            sponsorLogoImageEventCalendar = sponsorLogoImageEventCalendar,
            sponsorLogoImageGameBoxScore = sponsorLogoImageGameBoxScore,
            sponsorLogoImageGameOverview = sponsorLogoImageGameOverview,
            sponsorLogoImageGamePlayByPlay = sponsorLogoImageGamePlayByPlay,
            sponsorLogoImageMyEvents = sponsorLogoImageMyEvents,
            sponsorLogoImagePlayerBiography = sponsorLogoImagePlayerBiography,
            sponsorLogoImagePlayerOverview = sponsorLogoImagePlayerOverview,
            sponsorLogoImagePlayerSpotlightModule = sponsorLogoImagePlayerSpotlightModule,
            sponsorLogoImagePlayerStats = sponsorLogoImagePlayerStats,
            sponsorLogoImagePlayerStatsModule = sponsorLogoImagePlayerStatsModule,
            sponsorLogoImageSavedEvents = sponsorLogoImageSavedEvents,
            sponsorLogoImageStandingsModule = sponsorLogoImageStandingsModule,
            sponsorLogoImageTeamAbout = sponsorLogoImageTeamAbout,
            sponsorLogoImageTeamRoster = sponsorLogoImageTeamRoster,
            sponsorLogoImageTeamSchedule = sponsorLogoImageTeamSchedule,
            sponsorLogoImageTeamStats = sponsorLogoImageTeamStats,
            sponsorLogoImageTeamStatsModule = sponsorLogoImageTeamStatsModule,
            sponsorLogoImageTicketSupport = sponsorLogoImageTicketSupport,
            sponsorLogoImageWelcomeScreen = sponsorLogoImageWelcomeScreen,
            doNotSellMyPiURL = doNotSellMyPiURL,
            enableStatLeaders = enableStatLeaders,
            enableStandingsModules = enableStandingsModules,
            ticketUpgradeUrl = ticketUpgradeUrl
        )
    }

}
