/*
 * Gson-mapped shape of one event's detail payload. Every top-level property is a nullable val that
 * Gson fills from the key in its @SerializedName, so any key missing from the JSON stays null.
 * Nested game data arrives wrapped in {"data": ...} objects, and the generic Nested type unwraps
 * these at each level, from game down through info, stream and the team entries. GameDetails
 * groups the live-game parts (team info, scores, recent plays, streaming options and a home
 * content module) beside the event's own title, ticket, location and user flags. No logic runs
 * here, so callers read the fields and must handle null on each one.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

/**
 * Gson creates instances through the implicit no-arg constructor and runs the = null initializers.
 * It then writes each key it finds into its field by reflection, so the vals still receive the
 * parsed values.
 */
class EventDetailsResponse {

    @SerializedName("eventId")
    val eventId: String? = null

    @SerializedName("gameId")
    val gameId: String? = null

    @SerializedName("categoryId")
    val categoryId: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("subtitle")
    val subtitle: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("about")
    val about: String? = null

    @SerializedName("heroImage")
    val heroImgUrl: String? = null

    @SerializedName("thumbnail")
    val thumbnail: String? = null

    @SerializedName("shareUrl")
    val shareUrl: String? = null

    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String? = null

    @SerializedName("sponsorLogoImage")
    val sponsorshipLogoImg: String? = null

    @SerializedName("state")
    val state: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("locationName")
    val locationName: String? = null

    @SerializedName("locationDescription")
    val locationDescription: String? = null

    @SerializedName("gameSeasonYear")
    val gameSeasonYear: String? = null

    @SerializedName("date")
    val date: String? = null

    @SerializedName("dateDescription")
    val dateDescription: String? = null

    @SerializedName("duration")
    val duration: Number? = null

    @SerializedName("tags")
    val tags: List<String>? = null

    @SerializedName("venueImage")
    val venueImage: String? = null

    @SerializedName("artist")
    val artistName: String? = null

    @SerializedName("ticketImage")
    val ticketImage: String? = null

    @SerializedName("ticketInfo")
    val ticketInfo: String? = null

    @SerializedName("ticketPrice")
    val ticketPrice: String? = null

    @SerializedName("ticketsUrl")
    val ticketUrl: String? = null

    @SerializedName("ticketProviderEventId")
    val ticketProviderId: String? = null

    @SerializedName("homeModuleImage")
    val homeModuleImage: String? = null

    @SerializedName("gameStreamingImage")
    val gameStreamingImage: String? = null

    @SerializedName("utilityTrayImage")
    val utilityTrayImage: String? = null

    /**
     * Boolean? keeps three states: true, false, and null when the key is missing. Callers must
     * decide for themselves whether null counts as false.
     */
    @SerializedName("ticketAvailable")
    val ticketAvailable: Boolean? = null

    @SerializedName("ticketRequired")
    val ticketRequired: Boolean? = null

    @SerializedName("ticketSoldOut")
    val ticketSoldOut: Boolean? = null

    @SerializedName("weight")
    val weight: Int? = null

    @SerializedName("bookmarked")
    val isBookmarked: Boolean? = null

    @SerializedName("reminder")
    val isReminded: Boolean? = null

    @SerializedName("attending")
    val isAttending: Boolean? = null

    /**
     * Reads JSON shaped like {"game":{"data":{...}}}, so the game details are found at game?.data.
     */
    @SerializedName("game")
    val game: Nested<GameDetails>? = null

    /**
     * Generic wrapper for payloads placed under a "data" key. Gson resolves T from the declared
     * field type, for example Nested<GameInfo> for "info".
     */
    data class Nested<T>(
        @SerializedName("data") val data: T
    )

    /**
     * Groups the live-game data. The info, stream and results entries each come wrapped in Nested,
     * while plays is a plain JSON array and homeContent follows BaseResponseModule's shape.
     */
    data class GameDetails(
        @SerializedName("gameId") val gameId: String?,
        @SerializedName("sponsorLogoImage") val sponsorLogoImage: String?,
        @SerializedName("info") val gameInfo: Nested<GameInfo>?,
        @SerializedName("stream") val streamingOptions: Nested<NbaStreamingOptions>?,
        @SerializedName("results") val results: Nested<NbaGameResults>?,
        @SerializedName("plays") val plays: List<RecentPlay>?,
        @SerializedName("homeContent") val homeContent: BaseResponseModule?
    ) {

        data class GameInfo(
            @SerializedName("date") val date: String?,
            @SerializedName("state") val state: String?,
            @SerializedName("gameId") val gameId: String?,
            @SerializedName("home") val home: Nested<TeamInfo>?,
            @SerializedName("visitor") val visitor: Nested<TeamInfo>?
        ) {
            data class TeamInfo(
                @SerializedName("teamId") val teamId: Int?,
                @SerializedName("abbreviation") val abbreviation: String?,
                @SerializedName("name") val name: String?,
                @SerializedName("wins") val wins: Int?,
                @SerializedName("losses") val losses: Int?,
                @SerializedName("logoUrl") val logoUrl: String?,
                @SerializedName("glowLogoUrl") val glowLogoUrl: String?,
                @SerializedName("primaryColor") val primaryColor: String?,
                @SerializedName("highlightColor") val highlightColor: String?
            )
        }

        data class NbaGameResults(
            @SerializedName("state") val state: String?,
            @SerializedName("gameId") val gameId: String?,
            @SerializedName("gameClock") val gameClock: String?,
            @SerializedName("quarter") val quarter: Int?,
            @SerializedName("totalQuarters") val totalQuarters: String?,
            @SerializedName("timeFromGameStart") val timeFromGameStart: String?,
            @SerializedName("home") val home: Team?,
            @SerializedName("visitor") val visitor: Team?
        ) {
            /**
             * Only the score is read for each side of the results. Gson ignores any other keys in
             * these objects.
             */
            data class Team(
                @SerializedName("score") val score: Int?
            )
        }

        /**
         * Every field maps the JSON key of the same name, and the numeric ones use Number in the
         * same way as duration.
         */
        data class RecentPlay(
            @SerializedName("cl") val cl: String?,
            @SerializedName("de") val de: String?,
            @SerializedName("etype") val etype: Number?,
            @SerializedName("evt") val evt: Number?,
            @SerializedName("hs") val hs: Number?,
            @SerializedName("pid") val pid: Number?,
            @SerializedName("tid") val tid: Number?,
            @SerializedName("vs") val vs: Number?
        )

        data class NbaStreamingOptions(
            @SerializedName("gameId") val gameId: String?,
            @SerializedName("seasonYear") val seasonYear: Int?,
            @SerializedName("gameStreamingImage") val gameStreamingImage: String?,
            @SerializedName("options") val options: List<Nested<StreamingOption>>
        ) {
            data class StreamingOption(
                @SerializedName("title") val title: String?,
                @SerializedName("type") val type: String?,
                @SerializedName("url") val url: String?,
                @SerializedName("icon") val icon: String?,
                @SerializedName("description") val description: String?,
                @SerializedName("androidPlayStoreUrl") val androidPlayStoreUrl: String?,
                @SerializedName("area") val area: String?
            )
        }
    }
}
