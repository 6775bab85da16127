/*
 * Defines a Room table row that stores a flat set of settings: many text values, two on/off
 * switches and one integer. Room maps it to the "appconfig" table. The class has no logic of its
 * own; it only describes how each value is stored. Every column name is set with @ColumnInfo, so a
 * Kotlin property can be renamed without touching the schema. Changing a column name, type or
 * nullability does alter the schema and needs a Room migration.
 */
package app.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "appconfig")
class AppConfigEntity(
        @PrimaryKey
        @ColumnInfo(name = "appconfig_id")
        val id: Int = 0,

        @ColumnInfo(name = "api_version")
        val apiVersion: String,

        @ColumnInfo(name = "default_seat")
        val defaultSeatSection: Int,

        @ColumnInfo(name = "discount_food")
        val discountCopyFoodBev: String,

        @ColumnInfo(name = "discount_parking")
        val discountCopyParking: String,

        @ColumnInfo(name = "login_image_cc")
        val loginScreenImageCC: String,

        @ColumnInfo(name = "login_image_gsw")
        val loginScreenImageGSW: String,

        @ColumnInfo(name = "hero_image")
        val shoppingHeroImage: String,

        @ColumnInfo(name = "uber_partner_code")
        val uberPartnerCode: String,

        @ColumnInfo(name = "welcome_image_cc")
        val welcomeScreenImageCC: String,

        @ColumnInfo(name = "welcome_image_gsw")
        val welcomeScreenImageGSW: String,

        @ColumnInfo(name = "chase_discount_legal")
        val chaseDiscountLegalDisclosure: String,

        @ColumnInfo(name = "chase_offer_terms_discount")
        val chaseOfferTermsDiscount: String,

        @ColumnInfo(name = "chase_to_of_wallet")
        val chaseTopOfWalletCopy: String,

        @ColumnInfo(name = "sponsor_logo_image_team_standings")
        val sponsorLogoImageTeamStandings: String,

        @ColumnInfo(name = "chase_pay_settings")
        val chasePaySettingsUrl: String,

        @ColumnInfo(name = "open_source_libraries")
        val openSourceLibraries: String,

        @ColumnInfo(name = "sponsor_logo_image_arena_feedback")
        val sponsorLogoImageArenaFeedback: String,

        @ColumnInfo(name = "sponsor_logo_image_event_calendar")
        val sponsorLogoImageEventCalendar: String,

        @ColumnInfo(name = "sponsor_logo_image_game_box_score")
        val sponsorLogoImageGameBoxScore: String,

        @ColumnInfo(name = "sponsor_logo_image_game_overview")
        val sponsorLogoImageGameOverview: String,

        @ColumnInfo(name = "sponsor_logo_image_game_play_by_play")
        val sponsorLogoImageGamePlayByPlay: String,

        @ColumnInfo(name = "sponsor_logo_image_my_events")
        val sponsorLogoImageMyEvents: String,

        @ColumnInfo(name = "sponsor_logo_image_player_biography")
        val sponsorLogoImagePlayerBiography: String,

        @ColumnInfo(name = "sponsor_logo_image_player_overview")
        val sponsorLogoImagePlayerOverview: String,

        @ColumnInfo(name = "sponsor_logo_image_spotlight_module")
        val sponsorLogoImagePlayerSpotlightModule: String,

        @ColumnInfo(name = "sponsor_logo_image_player_stats")
        val sponsorLogoImagePlayerStats: String,

        @ColumnInfo(name = "sponsor_logo_image_player_stats_module")
        val sponsorLogoImagePlayerStatsModule: String,

        @ColumnInfo(name = "sponsor_logo_image_saved_events")
        val sponsorLogoImageSavedEvents: String,

        @ColumnInfo(name = "sponsor_logo_image_standings_module")
        val sponsorLogoImageStandingsModule: String,

        @ColumnInfo(name = "sponsor_logo_image_team_about")
        val sponsorLogoImageTeamAbout: String,

        @ColumnInfo(name = "sponsor_logo_image_team_roster")
        val sponsorLogoImageTeamRoster: String,

        @ColumnInfo(name = "sponsor_logo_image_team_schedule")
        val sponsorLogoImageTeamSchedule: String,

        @ColumnInfo(name = "sponsor_logo_image_team_stats")
        val sponsorLogoImageTeamStats: String,

        @ColumnInfo(name = "sponsor_logo_image_team_stats_module")
        val sponsorLogoImageTeamStatsModule: String,

        @ColumnInfo(name = "sponsor_logo_image_ticket_support")
        val sponsorLogoImageTicketSupport: String,

        @ColumnInfo(name = "sponsor_logo_image_welcome_screen")
        val sponsorLogoImageWelcomeScreen: String,

        @ColumnInfo(name = "do_not_sell_my_pi_url")
        val doNotSellMyPiURL: String,

        @ColumnInfo(name = "enable_stats_leaders_module")
        val enableStatLeaders: Boolean,

        @ColumnInfo(name = "enable_standings_module")
        val enableStandingsModules: Boolean,

        @ColumnInfo(name = "ticket_upgrade_url")
        val ticketUpgradeUrl: String
)
