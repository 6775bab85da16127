/*
 * Builds a StatsDetail from a TeamStatsObject by copying each value across one to one.
 */
package app.viewmodel3

import app.model.TeamStatsObject
import app.tickets.StatsDetail
import javax.inject.Inject

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class StatsDetailMapper @Inject constructor() {
    fun toDomainModel(type: TeamStatsObject): StatsDetail {
        // No value is converted, checked or defaulted, so whatever the source holds passes through
        // unchanged. Only logo changes name, becoming teamLogo.
        return StatsDetail(
            factName = type.factName,
            factValue = type.factValue,
            teamLogo = type.logo,
            points = type.points,
            pointsLeagueRank = type.pointsLeagueRank,
            fieldGoal = type.fieldGoal,
            fieldGoalRank = type.fieldGoalRank,
            threePointers = type.threePointers,
            threePointersLeagueRank = type.threePointersLeagueRank,
            freeThrowGoal = type.freeThrowGoal,
            freeThrowGoalRank = type.freeThrowGoalRank,
            rebounds = type.rebounds,
            reboundsLeagueRank = type.reboundsLeagueRank,
            assists = type.assists,
            assistsRank = type.assistsRank,
            steals = type.steals,
            stealsLeagueRank = type.stealsLeagueRank,
            blocks = type.blocks,
            blocksRank = type.blocksRank,
        )
    }
}
