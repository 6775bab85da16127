/*
 * Holds the app configuration returned by a remote service as one flat, immutable record that Gson
 * fills from a JSON object. Each @SerializedName key is the same text as its property name, so
 * renaming a property in Kotlin leaves the JSON mapping unchanged, but changing a key string
 * changes which JSON field is read. The values are image references, display copy, URLs, a
 * seat-section number and feature flags. No value is checked or transformed here; callers read the
 * fields directly.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except doNotSellMyPiURL is declared nullable, so a key that is absent or null in
 * the JSON comes through as null and readers must handle that case. For the Boolean? flags, null
 * is distinct from false: enableStatLeaders may be true, false, or missing, and only the caller
 * decides what missing means. defaultSeatSection is read as a JSON number into Int?. Being a data
 * class, equals, hashCode, toString and copy cover all the constructor properties, so two
 * responses with the same values compare equal.
 */
data class AppConfigResponse(

    @SerializedName("apiVersion")
    val apiVersion: String?,

    @SerializedName("defaultSeatSection")
    val defaultSeatSection: Int?,

    @SerializedName("discountCopyFoodBev")
    val discountCopyFoodBev: String?,

    @SerializedName("discountCopyParking")
    val discountCopyParking: String?,

    @SerializedName("loginScreenImageCC")
    val loginScreenImageCC: String?,

    @SerializedName("loginScreenImageGSW")
    val loginScreenImageGSW: String?,

    @SerializedName("shoppingHeroImage")
    val shoppingHeroImage: String?,

    @SerializedName("uberPartnerCode")
    val uberPartnerCode: String?,

    @SerializedName("welcomeScreenImageCC")
    val welcomeScreenImageCC: String?,

    @SerializedName("welcomeScreenImageGSW")
    val welcomeScreenImageGSW: String?,

    @SerializedName("chaseDiscountLegalDisclosure")
    val chaseDiscountLegalDisclosure: String?,

    @SerializedName("chaseOfferTermsDiscount")
    val chaseOfferTermsDiscount: String?,

    @SerializedName("chaseTopOfWalletCopy")
    val chaseTopOfWalletCopy: String?,

    @SerializedName("sponsorLogoImageTeamStandings")
    val sponsorLogoImageTeamStandings: String?,

    @SerializedName("chasePaySettingsUrl")
    val chasePaySettingsUrl: String?,

    @SerializedName("openSourceLibraries")
    val openSourceLibraries: String?,

    @SerializedName("sponsorLogoImageArenaFeedback")
    val sponsorLogoImageArenaFeedback: String?,

    @SerializedName("sponsorLogoImageEventCalendar")
    val sponsorLogoImageEventCalendar: String?,

    @SerializedName("sponsorLogoImageGameBoxScore")
    val sponsorLogoImageGameBoxScore: String?,

    @SerializedName("sponsorLogoImageGameOverview")
    val sponsorLogoImageGameOverview: String?,

    @SerializedName("sponsorLogoImageGamePlayByPlay")
    val sponsorLogoImageGamePlayByPlay: String?,

    @SerializedName("sponsorLogoImageMyEvents")
    val sponsorLogoImageMyEvents: String?,

    @SerializedName("sponsorLogoImagePlayerBiography")
    val sponsorLogoImagePlayerBiography: String?,

    @SerializedName("sponsorLogoImagePlayerOverview")
    val sponsorLogoImagePlayerOverview: String?,

    @SerializedName("sponsorLogoImagePlayerSpotlightModule")
    val sponsorLogoImagePlayerSpotlightModule: String?,

    @SerializedName("sponsorLogoImagePlayerStats")
    val sponsorLogoImagePlayerStats: String?,

    @SerializedName("sponsorLogoImagePlayerStatsModule")
    val sponsorLogoImagePlayerStatsModule: String?,

    @SerializedName("sponsorLogoImageSavedEvents")
    val sponsorLogoImageSavedEvents: String?,

    @SerializedName("sponsorLogoImageStandingsModule")
    val sponsorLogoImageStandingsModule: String?,

    @SerializedName("sponsorLogoImageTeamAbout")
    val sponsorLogoImageTeamAbout: String?,

    @SerializedName("sponsorLogoImageTeamRoster")
    val sponsorLogoImageTeamRoster: String?,

    @SerializedName("sponsorLogoImageTeamSchedule")
    val sponsorLogoImageTeamSchedule: String?,

    @SerializedName("sponsorLogoImageTeamStats")
    val sponsorLogoImageTeamStats: String?,

    @SerializedName("sponsorLogoImageTeamStatsModule")
    val sponsorLogoImageTeamStatsModule: String?,

    @SerializedName("sponsorLogoImageTicketSupport")
    val sponsorLogoImageTicketSupport: String?,

    @SerializedName("sponsorLogoImageWelcomeScreen")
    val sponsorLogoImageWelcomeScreen: String?,

    @SerializedName("doNotSellMyPiURL")
    val doNotSellMyPiURL: String,

    @SerializedName("enableStatLeaders")
    val enableStatLeaders: Boolean?,

    @SerializedName("enableStandingsModules")
    val enableStandingsModules: Boolean?,

    @SerializedName("ticketUpgradeUrl")
    val ticketUpgradeUrl: String?
)
