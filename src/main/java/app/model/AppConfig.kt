/*
 * Holds a fixed set of app settings: text for discounts, legal copy and top-of-wallet messages,
 * many sponsor logo image values keyed by screen, links, an API version, a default seat section
 * number and two feature flags. Every property is a read-only val and no defaults exist, so every
 * value must be supplied at construction.
 */
package app.model

/**
 * Only the properties declared with plain val can be read by callers; the private ones can be
 * reached only inside this class body, which is empty.
 */
class AppConfig(
    private val apiVersion: String,
    private val defaultSeatSection: Int,
    val discountCopyFoodBev: String,
    val discountCopyParking: String,
    private val loginScreenImageCC: String,
    private val loginScreenImageGSW: String,
    private val shoppingHeroImage: String,
    private val uberPartnerCode: String,
    private val welcomeScreenImageCC: String,
    private val welcomeScreenImageGSW: String,
    val chaseDiscountLegalDisclosure: String,
    val chaseOfferTermsDiscount: String,
    val chaseTopOfWalletCopy: String,
    val sponsorLogoImageTeamStandings: String,
    private val chasePaySettingsUrl: String,
    private val openSourceLibraries: String,
    val sponsorLogoImageArenaFeedback: String,
    val sponsorLogoImageEventCalendar: String,
    private val sponsorLogoImageGameBoxScore: String,
    val sponsorLogoImageGameOverview: String,
    private val sponsorLogoImageGamePlayByPlay: String,
    val sponsorLogoImageMyEvents: String,
    val sponsorLogoImagePlayerBiography: String,
    val sponsorLogoImagePlayerOverview: String,
    val sponsorLogoImagePlayerSpotlightModule: String,
    val sponsorLogoImagePlayerStats: String,
    val sponsorLogoImagePlayerStatsModule: String,
    val sponsorLogoImageSavedEvents: String,
    private val sponsorLogoImageStandingsModule: String,
    val sponsorLogoImageTeamAbout: String,
    val sponsorLogoImageTeamRoster: String,
    val sponsorLogoImageTeamSchedule: String,
    val sponsorLogoImageTeamStats: String,
    val sponsorLogoImageTeamStatsModule: String,
    val sponsorLogoImageTicketSupport: String,
    private val sponsorLogoImageWelcomeScreen: String,
    val doNotSellMyPiURL: String,
    val enableStatLeaders: Boolean,
    val enableStandingsModules: Boolean,
    val ticketUpgradeUrl: String
) {

}
