/*
 * Pairs each of the three travel states with the string resource its label text comes from, read
 * through textRes.
 */
package com.daltafen.ui.viewmodel

import app.ui.StringResource
import com.belravel.nba.warriors.R

enum class TravelCtaState(val textRes: StringResource) {
    BOOK_PARKING(StringResource(R.string.chase_book_parking)),
    TRAVEL_INFO(StringResource(R.string.chase_travel_info)),
    GET_HERE(StringResource(R.string.chase_get_here_title)),

}
