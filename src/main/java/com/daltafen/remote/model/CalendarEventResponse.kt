/*
 * Gson reads a calendar event JSON object into CalendarEventResponse: display text, images, ticket
 * flags, per-user flags (bookmark, attending, reminder) and an optional nested game. Gson fills
 * the nested Game from a sub-object, and each of Game's info, results, recap and stream values
 * comes from a further wrapped sub-object. Every property is nullable, so an absent or null key
 * leaves null instead of failing the parse. The classes only carry values, with no shared state or
 * required call order.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class CalendarEventResponse(
    @SerializedName("eventId") val eventId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subTitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("locationName") val locationName: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("duration") val duration: Number?,
    @SerializedName("weight") val weight: Number?,
    @SerializedName("categoryId") val categoryId: String?,
    @SerializedName("heroImage") val heroImgUrl: String?,
    @SerializedName("homeModuleImage") val homeModuleImage: String?,
    @SerializedName("sponsorLogoImage") val sponsorshipLogoImg: String?,
    @SerializedName("utilityTrayImage") val utilityTrayImage: String?,
    @SerializedName("ticketImage") val ticketImage: String?,
    @SerializedName("gameId") val gameId: String?,
    @SerializedName("gameSeasonYear") val gameSeasonYear: Int?,
    @SerializedName("gameStreamingImage") val gameStreamingImage: String?,
    @SerializedName("thumbnail") val thumbnailImage: String?,
    @SerializedName("ticketRequired") val ticketRequired: Boolean?,
    @SerializedName("ticketAvailable") val ticketAvailable: Boolean?,
    @SerializedName("ticketSoldOut") val ticketSoldOut: Boolean?,
    @SerializedName("ticketProviderEventId") val ticketProviderId: String?,
    @SerializedName("ticketsUrl") val ticketUrl: String?,
    @SerializedName("artist") val artistName: String?,
    @SerializedName("tags") val tags: List<String?>?,
    @SerializedName("homeFeedFilter") val homeFeedFilter: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("bookmarked") val isBookmarked: Boolean?,
    @SerializedName("attending") val isAttending: Boolean?,
    @SerializedName("reminder") val isReminded: Boolean?,
    @SerializedName("dateDescription") val dateDescription: String?,
    @SerializedName("ticketPrice") val ticketPrice: String?,
    @SerializedName("ticketInfo") val ticketInfo: String?,
    @SerializedName("about") val about: String?,
    @SerializedName("locationDescription") val locationDescription: String?,
    @SerializedName("venueImage") val venueImage: String?,
    @SerializedName("shareUrl") val shareUrl: String?,
    @SerializedName("game") val game: BaseGSWResponse.ResponseClass<Game>? = null,
    @SerializedName("blurImage") val blurImage: Boolean?
    ) : BaseClass {

    // Game is a plain class, not a data class, so it gets no generated equals, copy or toString.
    // Each of its sub-objects arrives wrapped in BaseGSWResponse.ResponseClass.
    class Game(
        @SerializedName("cardTitle") val cardTitle: String?,
        @SerializedName("gameId") val gameId: String?,
        @SerializedName("info") val info: BaseGSWResponse.ResponseClass<NBAGameInfo>?,
        @SerializedName("recapArticle") val recapArticle: BaseGSWResponse.ResponseClass<ArticleResponse>?,
        @SerializedName("results") val results: BaseGSWResponse.ResponseClass<NBAGameResults>?,
        @SerializedName("stream") val stream: BaseGSWResponse.ResponseClass<StreamingOptionsResponse>?
        ) : BaseClass {

        class ScoreDetails(
            @SerializedName("quarters") val quarters: List<Int>?,
            @SerializedName("score") val score: Int?) : BaseClass

        /**
         * Here home and visitor are wrapped in ResponseClass, while NBAGameResults holds bare
         * ScoreDetails, so the two need different unwrapping.
         */
        class NBAGameInfo(
            @SerializedName("date") val date: String?,
            @SerializedName("gameId") val gameId: String?,
            @SerializedName("home") val home: BaseGSWResponse.ResponseClass<NBATeamInfo>?,
            @SerializedName("state") val state: String?,
            @SerializedName("visitor") val visitor: BaseGSWResponse.ResponseClass<NBATeamInfo>?) : BaseClass

        class NBATeamInfo(
            @SerializedName("abbreviation") val abbreviation: String?,
            @SerializedName("glowLogoUrl") val glowLogoUrl: String?,
            @SerializedName("highlightColor") val highlightColor: String?,
            @SerializedName("logoUrl") val logoUrl: String?,
            @SerializedName("losses") val losses: Int?,
            @SerializedName("name") val name: String?,
            @SerializedName("primaryColor") val primaryColor: String?,
            @SerializedName("teamId") val teamId: Number?,
            @SerializedName("wins") val wins: Int?) : BaseClass

        /**
         * gameClock and timeFromGameStart stay as raw strings with no parsing. quarter and
         * totalQuarters are separate ints, for example quarter 3 of totalQuarters 4.
         */
        class NBAGameResults(
            @SerializedName("gameClock") val gameClock: String?,
            @SerializedName("gameId") val gameId: String?,
            @SerializedName("home") val home: ScoreDetails?,
            @SerializedName("quarter") val quarter: Int?,
            @SerializedName("state") val state: String?,
            @SerializedName("timeFromGameStart") val timeFromGameStart: String?,
            @SerializedName("totalQuarters") val totalQuarters: Int?,
            @SerializedName("visitor") val visitor: ScoreDetails?) : BaseClass

    }
}
