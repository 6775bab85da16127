/*
 * Converts a standings response into a conferences entity holding the west and east standings
 * lists and the grouped ist standings. map sends each conference list to mapStandings and the ist
 * list to mapIsts. mapIsts calls mapStandings again for each group's teams, so a standing is
 * mapped the same way wherever it appears. No state is kept between calls.
 */
package app.mapper

import app.model2.ConferencesEntity
import app.model2.StandingEntity
import app.model2.TeamGroup
import com.daltafen.remote.model.StandingsResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class StandingsMapper @Inject constructor() {

    /**
     * A null ist list yields an empty list rather than failing. Each group keeps its name and the
     * order of its teams.
     */
    private fun mapIsts(istList: List<StandingsResponse.Ist>?): List<TeamGroup> {
        val groups = mutableListOf<TeamGroup>()
        istList?.let {
            for (ist in istList) {
                groups.add(
                    TeamGroup(
                        group = ist.group.stringOrEmpty(),
                        teams = mapStandings(ist.teams)
                    )
                )
            }
        }
        return groups
    }

    /**
     * Returns an empty list for null input and keeps input order. Wins, losses and the games-back
     * values go through numberOrZero, while wildCardRank and rank go through intOrZero. The helper
     * chosen for each field has to fit that field's type in StandingEntity.
     */
    private fun mapStandings(list: List<StandingsResponse.Standing>?): List<StandingEntity> {
        val standings = mutableListOf<StandingEntity>()
        list?.let {
            for (standing in list) {
                standings.add(
                    StandingEntity(
                        awayRecord = standing.awayRecord.stringOrEmpty(),
                        clinchedPlayoff = standing.clinchedPlayoff.booleanOrFalse(),
                        clinchedConf = standing.clinchedConf.booleanOrFalse(),
                        clinchedDivision = standing.clinchedDivision.booleanOrFalse(),
                        confRecord = standing.confRecord.stringOrEmpty(),
                        divisionRecords = standing.divisionRecords.stringOrEmpty(),
                        eliminated = standing.eliminated.booleanOrFalse(),
                        gamesBack = standing.gamesBack.numberOrZero(),
                        gamesBackDivision = standing.gamesBackDivision.numberOrZero(),
                        gamesBackLeague = standing.gamesBackLeague.numberOrZero(),
                        homeRecord = standing.homeRecord.stringOrEmpty(),
                        losses = standing.losses.numberOrZero(),
                        last10games = standing.last10games.stringOrEmpty(),
                        seed = standing.seed.numberOrZero(),
                        streak = standing.streak.stringOrEmpty(),
                        teamAbbr = standing.teamAbbr.stringOrEmpty(),
                        teamCity = standing.teamCity.stringOrEmpty(),
                        teamId = standing.teamId.numberOrZero(),
                        teamName = standing.teamName.stringOrEmpty(),
                        wins = standing.wins.numberOrZero(),
                        logoIos = standing.logoIos.stringOrEmpty(),
                        logoAndroid = standing.logoAndroid.stringOrEmpty(),
                        wildCardGb = standing.wildCardGb.numberOrZero(),
                        wildCardRank = standing.wildCardRank.intOrZero(),
                        rank = standing.rank.intOrZero(),
                        group = standing.group.stringOrEmpty()
                    )
                )
            }
        }
        return standings
    }

    /**
     * The three lists are mapped independently, so a missing east list gives an empty east while
     * west and ist still map.
     */
    fun map(model: StandingsResponse): ConferencesEntity {
        return ConferencesEntity(
            west = mapStandings(model.west),
            east = mapStandings(model.east),
            ist = mapIsts(model.ist)
        )
    }
}
