/*
 * Holds one play for display, together with both teams' logos, ids and abbreviations. The team
 * abbreviation and the score string are computed once, at construction.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import com.daltafen.domain.model.PlayByPlayObject
import javax.inject.Inject

class PlayByPlayViewModel @Inject constructor(
        val view: PlayByPlayObject.PlayObject,
        private val isHomeGame: Boolean,
        val homeTeamLogo: String,
        val awayTeamLogo: String,
        val homeTeamId: Int,
        val awayTeamId: Int,
        private val homeTeamAbr: String,
        private val awayTeamAbr: String) : ViewModel() {

    /**
     * The home id is checked first, and a team id that matches neither team falls back to the home
     * abbreviation.
     */
    private val teamAbr = when (view.teamID) {
        homeTeamId -> homeTeamAbr
        awayTeamId -> awayTeamAbr
        else -> homeTeamAbr
    }
    /**
     * With hs 100 and vs 98, a home game shows "100-98" and an away game shows "98-100".
     */
    val matchup = if (isHomeGame) "${view.hs}-${view.vs}" else "${view.vs}-${view.hs}"

    fun getTeamAbr(): String {
        return teamAbr
    }

}
