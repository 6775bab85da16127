/*
 * Gson-mapped reply for a player overview, with identity and draft strings at the top and nested
 * Stats, Social and a list of BaseResponseModule content. Every property is nullable, so any key
 * absent from the JSON leaves its property null and callers must check before use.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

data class PlayerOverviewResponse(

    @SerializedName("playerId")
    val playerId: String?,

    @SerializedName("playerApparelURL")
    val playerApparelURL: String?,

    @SerializedName("hometown")
    val hometown: String?,

    @SerializedName("draftPositionRound")
    val draftPositionRound: String?,

    @SerializedName("draftPositionTeam")
    val draftPositionTeam: String?,

    @SerializedName("stats")
    val stats: Stats?,

    @SerializedName("social")
    val social: Social?,

    @SerializedName("content")
    val content: List<BaseResponseModule>?
) {
    /**
     * Keeps twitter and x as separate keys, so either, both or neither may be filled.
     */
    data class Social(
        @SerializedName("facebook")
        val facebook: String?,

        @SerializedName("twitter")
        val twitter: String?,

        @SerializedName("x")
        val x: String?,

        @SerializedName("instagram")
        val instagram: String?
    )

    /**
     * Only weight is numeric; the other stats stay strings, so a weight that cannot be read as a
     * number makes Gson throw.
     */
    data class Stats(
        @SerializedName("height")
        val height: String?,

        @SerializedName("weight")
        val weight: Int?,

        @SerializedName("experienceYears")
        val experienceYears: String?,

        @SerializedName("birthday")
        val birthday: String?,

        @SerializedName("age")
        val age: String?,

        @SerializedName("school")
        val school: String?,

        @SerializedName("draftYear")
        val draftYear: String?
    )
}
