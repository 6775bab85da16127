/*
 * Describes one favorite player entry parsed from JSON that also implements BaseClass.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is declared non-null. playerId is a Number, so the caller chooses the numeric type
 * to convert it to.
 */
data class GetFavoritePlayersResponse(@SerializedName("playerId") val playerId: Number,
                                      @SerializedName("firstName") val firstName: String,
                                      @SerializedName("lastName") val lastName: String,
                                      @SerializedName("image") val image: String,
                                      @SerializedName("selected") val selected: Boolean) : BaseClass
