/*
 * Pairs one away and one home leader, each given as a Player2 plus team, name, value and URL
 * strings, and builds players from them once at construction. Equality, hashing and the string
 * form are written out by hand over the eleven constructor values only, so players plays no part
 * in them. Values stay strings, with "0" as the default leader value, and nothing here parses
 * them.
 */
package app.model

import app.model.TeamRosterObject.Player2
import app.util.orderTeamsWithStanding

class GameLeadersObject(val homePlayer: Player2 = Player2(),
                        val awayPlayer: Player2 = Player2(),
                        val abr: String = "",
                        val teamHome: String = "",
                        val nameHomePlayer: String = "",
                        val valueHomePlayer: String = "0",
                        val urlHomePlayer: String = "",
                        val teamAway: String = "",
                        val nameAwayPlayer: String = "",
                        val valueAwayPlayer: String = "0",
                        val urlAwayPlayer: String = ""
    )
{
    /**
     * Built eagerly when the object is created, with away data passed first and home second; any
     * ordering in the result comes from orderTeamsWithStanding, and later reads never recompute
     * it.
     */
    val players = orderTeamsWithStanding(
            TeamPlayerData(awayPlayer, teamAway, nameAwayPlayer, valueAwayPlayer, urlAwayPlayer),
            TeamPlayerData(homePlayer, teamHome, nameHomePlayer, valueHomePlayer, urlHomePlayer))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameLeadersObject) return false

        // Player2 values are compared with their own equals, so this check goes only as deep as
        // Player2 makes it.
        if (homePlayer != other.homePlayer) return false
        if (awayPlayer != other.awayPlayer) return false
        if (abr != other.abr) return false
        if (teamHome != other.teamHome) return false
        if (nameHomePlayer != other.nameHomePlayer) return false
        if (valueHomePlayer != other.valueHomePlayer) return false
        if (urlHomePlayer != other.urlHomePlayer) return false
        if (teamAway != other.teamAway) return false
        if (nameAwayPlayer != other.nameAwayPlayer) return false
        if (valueAwayPlayer != other.valueAwayPlayer) return false
        if (urlAwayPlayer != other.urlAwayPlayer) return false

        return true
    }

    /**
     * Uses the same eleven fields as equals, folding each in as 31*result plus its hash, so
     * objects that compare equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = homePlayer.hashCode()
        result = 31 * result + awayPlayer.hashCode()
        result = 31 * result + abr.hashCode()
        result = 31 * result + teamHome.hashCode()
        result = 31 * result + nameHomePlayer.hashCode()
        result = 31 * result + valueHomePlayer.hashCode()
        result = 31 * result + urlHomePlayer.hashCode()
        result = 31 * result + teamAway.hashCode()
        result = 31 * result + nameAwayPlayer.hashCode()
        result = 31 * result + valueAwayPlayer.hashCode()
        result = 31 * result + urlAwayPlayer.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameLeadersObject(homePlayer=$homePlayer, awayPlayer=$awayPlayer, abr=$abr, teamHome=$teamHome, nameHomePlayer=$nameHomePlayer, valueHomePlayer=$valueHomePlayer, urlHomePlayer=$urlHomePlayer, teamAway=$teamAway, nameAwayPlayer=$nameAwayPlayer, valueAwayPlayer=$valueAwayPlayer, urlAwayPlayer=$urlAwayPlayer)"
    }

}
