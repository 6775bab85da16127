package app.cache.mapper

import app.cache.entity.AppConfigCacheEntity
import javax.inject.Inject

/**
 * Converts between the cached app configuration row and the domain config in both directions.
 * Every value is copied across unchanged and only the names differ, so a property added to both
 * models must be added to both functions here. Otherwise it is silently lost on a cache round
 * trip.
 */
class ContentItemMapper @Inject constructor() {

    fun toDomain(cacheEntity: AppConfigCacheEntity): app.model2.AppConfigEntity = with(cacheEntity) {
        // Pairs are matched by meaning, not by name. For example, defaultSeat becomes
        // defaultSeatSection, enableStatsLeadersModule becomes enableStatLeaders, and
        // sponsorLogoImageSpotlightModule becomes sponsorLogoImagePlayerSpotlightModule. The
        // cached row's id has no domain counterpart and is dropped.
        app.model2.AppConfigEntity(
            apiVersion = apiVersion,
            defaultSeatSection = defaultSeat,
            discountCopyFoodBev = discountFood,
            discountCopyParking = discountParking,
            loginScreenImageCC = loginImageCc,
            loginScreenImageGSW = loginImageGsw,
            shoppingHeroImage = heroImage,
            uberPartnerCode = uberPartnerCode,
            welcomeScreenImageCC = welcomeImageCc,
            welcomeScreenImageGSW = welcomeImageGsw,
            chaseDiscountLegalDisclosure = chaseDiscountLegal,
            chaseOfferTermsDiscount = chaseOfferTermsDiscount,
            chaseTopOfWalletCopy = chaseToOfWallet,
            sponsorLogoImageTeamStandings = sponsorLogoImageTeamStandings,
            chasePaySettingsUrl = chasePaySettings,
            openSourceLibraries = openSourceLibraries,
            sponsorLogoImageArenaFeedback = sponsorLogoImageArenaFeedback,
            sponsorLogoImageEventCalendar = sponsorLogoImageEventCalendar,
            sponsorLogoImageGameBoxScore = sponsorLogoImageGameBoxScore,
            sponsorLogoImageGameOverview = sponsorLogoImageGameOverview,
            sponsorLogoImageGamePlayByPlay = sponsorLogoImageGamePlayByPlay,
            sponsorLogoImageMyEvents = sponsorLogoImageMyEvents,
            sponsorLogoImagePlayerBiography = sponsorLogoImagePlayerBiography,
            sponsorLogoImagePlayerOverview = sponsorLogoImagePlayerOverview,
            sponsorLogoImagePlayerSpotlightModule = sponsorLogoImageSpotlightModule,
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
            doNotSellMyPiURL = doNotSellMyPiUrl,
            enableStatLeaders = enableStatsLeadersModule,
            isEnableStandingsModules = enableStandingsModule,
            ticketUpgradeUrl = ticketUpgradeUrl,
        )
    }

    fun toCache(entity: app.model2.AppConfigEntity): AppConfigCacheEntity = with(entity) {
        AppConfigCacheEntity(
            // the cached configuration is always stored under this fixed id
            id = 1001,
            apiVersion = apiVersion,
            defaultSeat = defaultSeatSection,
            discountFood = discountCopyFoodBev,
            discountParking = discountCopyParking,
            loginImageCc = loginScreenImageCC,
            loginImageGsw = loginScreenImageGSW,
            heroImage = shoppingHeroImage,
            uberPartnerCode = uberPartnerCode,
            welcomeImageCc = welcomeScreenImageCC,
            welcomeImageGsw = welcomeScreenImageGSW,
            chaseDiscountLegal = chaseDiscountLegalDisclosure,
            chaseOfferTermsDiscount = chaseOfferTermsDiscount,
            chaseToOfWallet = chaseTopOfWalletCopy,
            sponsorLogoImageTeamStandings = sponsorLogoImageTeamStandings,
            chasePaySettings = chasePaySettingsUrl,
            openSourceLibraries = openSourceLibraries,
            sponsorLogoImageArenaFeedback = sponsorLogoImageArenaFeedback,
            sponsorLogoImageEventCalendar = sponsorLogoImageEventCalendar,
            sponsorLogoImageGameBoxScore = sponsorLogoImageGameBoxScore,
            sponsorLogoImageGameOverview = sponsorLogoImageGameOverview,
            sponsorLogoImageGamePlayByPlay = sponsorLogoImageGamePlayByPlay,
            sponsorLogoImageMyEvents = sponsorLogoImageMyEvents,
            sponsorLogoImagePlayerBiography = sponsorLogoImagePlayerBiography,
            sponsorLogoImagePlayerOverview = sponsorLogoImagePlayerOverview,
            sponsorLogoImageSpotlightModule = sponsorLogoImagePlayerSpotlightModule,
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
            doNotSellMyPiUrl = doNotSellMyPiURL,
            enableStatsLeadersModule = enableStatLeaders,
            enableStandingsModule = isEnableStandingsModules,
            ticketUpgradeUrl = ticketUpgradeUrl
        )
    }

}
