/*
 * Builds ConferenceData from the conferences entity. The west and east lists and the teams of each
 * group in ist all pass through the same per-team copy in mapConferences, so every standing is
 * mapped the same way.
 */
package app.mapper2

import app.model.ConferenceData
import app.model.TeamGroup
import app.model.TeamStanding
import app.model2.ConferencesEntity
import app.model2.StandingEntity
import javax.inject.Inject

class StandingsEntityMapper @Inject constructor() {

    /**
     * Takes the entity TeamGroup from app.model2, written out in full because the imported name
     * TeamGroup refers to the domain type built here.
     */
    private fun mapTeams(istList: List<app.model2.TeamGroup>) =
        istList.map {
            TeamGroup(
                group = it.group,
                teams = mapConferences(it.teams)
            )
        }

    /**
     * Copies every standing field unchanged, producing one TeamStanding per entry in order; both
     * logo variants and the team's group are kept.
     */
    private fun mapConferences(conf: List<StandingEntity>) = conf.map {
        TeamStanding(
            awayRecord = it.awayRecord,
            clinchedPlayoff = it.clinchedPlayoff,
            clinchedConf = it.clinchedConf,
            clinchedDivision = it.clinchedDivision,
            confRecord = it.confRecord,
            divisionRecords = it.divisionRecords,
            eliminated = it.eliminated,
            gamesBack = it.gamesBack,
            gamesBackDivision = it.gamesBackDivision,
            gamesBackLeague = it.gamesBackLeague,
            homeRecord = it.homeRecord,
            losses = it.losses,
            last10games = it.last10games,
            seed = it.seed,
            streak = it.streak,
            teamAbbr = it.teamAbbr,
            teamCity = it.teamCity,
            teamId = it.teamId,
            teamName = it.teamName,
            wins = it.wins,
            logoIos = it.logoIos,
            logoAndroid = it.logoAndroid,
            wildCardGb = it.wildCardGb,
            wildCardRank = it.wildCardRank,
            rank = it.rank,
            group = it.group
        )
    }

    /**
     * An empty conference list simply yields an empty list.
     */
    fun toDomain(entity: ConferencesEntity) =
        ConferenceData(
            westConf = mapConferences(entity.west),
            eastConf = mapConferences(entity.east),
            istData = mapTeams(entity.ist)
        )
}
