/*
 * Gson data classes for a game's header information. The home and visitor teams each come wrapped
 * in BaseGSWResponse.ResponseClass around TeamDetails. date and state stay raw strings, with no
 * parsing or validation here.
 */
package com.daltafen.remote.model.gametracker

import com.daltafen.remote.model.BaseGSWResponse
import com.google.gson.annotations.SerializedName

data class GameInfoResponse(
    @SerializedName("date")
    val date: String?,
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("home")
    val home: BaseGSWResponse.ResponseClass<TeamDetails>?,
    @SerializedName("visitor")
    val visitor: BaseGSWResponse.ResponseClass<TeamDetails>?,
    @SerializedName("state")
    val state: String?
) {
    /**
     * Colours and logo URLs are held as unparsed strings. Every field is nullable, so callers must
     * handle any field being absent.
     */
    data class TeamDetails(
        @SerializedName("abbreviation")
        val abbreviation: String?,
        @SerializedName("glowLogoUrl")
        val glowLogoUrl: String?,
        @SerializedName("highlightColor")
        val highlightColor: String?,
        @SerializedName("logoUrl")
        val logoUrl: String?,
        @SerializedName("losses")
        val losses: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("primaryColor")
        val primaryColor: String?,
        @SerializedName("teamId")
        val teamId: Int?,
        @SerializedName("wins")
        val wins: Int?,
        @SerializedName("melmeTixTeamLogo")
        val melmeTixTeamLogo: String?
    )
}
