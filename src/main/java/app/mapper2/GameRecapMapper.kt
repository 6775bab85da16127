/*
 * Assembles a GameSummary from StatisticsEntity in three parts. Team statistics are copied field
 * by field into TeamStatsObject, recap games are passed one by one to the injected
 * GameScoreMapper, and team leaders are built from six leader entries by the same mapEntry helper.
 * Nothing is computed; the mapper only renames and regroups fields.
 */
package app.mapper2

import app.model.GameSummary
import app.model.StatLeaders
import app.model.TeamStatsObject
import app.model2.GameEntity
import app.model2.LeaderStatsEntity
import app.model2.StatisticsEntity
import javax.inject.Inject

/**
 * Builds GameSummary from StatisticsEntity. The injected field named gameRecapMapper is a
 * GameScoreMapper and maps each recap game.
 */
class GameRecapMapper @Inject constructor(
    private val gameRecapMapper: GameScoreMapper
) {

    /**
     * Every field is copied unchanged.
     */
    private fun mapEntry(entity: LeaderStatsEntity.BaseLeader) =
        StatLeaders.BaseLeader(
            playerID = entity.playerID,
            playerName = entity.playerName,
            value = entity.value,
            playerUrl = entity.playerUrl
        )

    /**
     * Keeps the order and size of the list, so an empty list gives an empty recap list.
     */
    private fun mapGames(
        gameEntityList: List<GameEntity>
    ) = gameEntityList.map {
        gameRecapMapper.toDomain(it)
    }

    /**
     * Each team stat value sits next to its rank field, and nameOfFact is renamed factName. The
     * team stats, the recap list and the leaders are read from three separate parts of the entity.
     */
    fun toDomain(entity: StatisticsEntity): GameSummary {
        // The six leader categories are points, assists, rebounds, threePTSMade, blocks and
        // steals. Each must be non-null, because mapEntry takes a non-null entry.
        return GameSummary(
            teamStatisticsObject = TeamStatsObject(
                factName = entity.teamStatsEntity.nameOfFact,
                factValue = entity.teamStatsEntity.factValue,
                logo = entity.teamStatsEntity.logo,
                points = entity.teamStatsEntity.points,
                pointsLeagueRank = entity.teamStatsEntity.pointsLeagueRank,
                fieldGoal = entity.teamStatsEntity.fieldGoal,
                fieldGoalRank = entity.teamStatsEntity.fieldGoalRank,
                threePointers = entity.teamStatsEntity.threePointers,
                threePointersLeagueRank = entity.teamStatsEntity.threePointersLeagueRank,
                freeThrowGoal = entity.teamStatsEntity.freeThrowGoal,
                freeThrowGoalRank = entity.teamStatsEntity.freeThrowGoalRank,
                rebounds = entity.teamStatsEntity.rebounds,
                reboundsLeagueRank = entity.teamStatsEntity.reboundsLeagueRank,
                assists = entity.teamStatsEntity.assists,
                assistsRank = entity.teamStatsEntity.assistsRank,
                steals = entity.teamStatsEntity.steals,
                stealsLeagueRank = entity.teamStatsEntity.stealsLeagueRank,
                blocks = entity.teamStatsEntity.blocks,
                blocksRank = entity.teamStatsEntity.blocksRank
            ),
            gameRecapObject = mapGames(entity.gameRecapEntity),
            teamLeadersObject = StatLeaders(
                points = mapEntry(entity.teamLeadersEntity.points),
                assists = mapEntry(entity.teamLeadersEntity.assists),
                rebounds = mapEntry(entity.teamLeadersEntity.rebounds),
                threePTSMade = mapEntry(entity.teamLeadersEntity.threePTSMade),
                blocks = mapEntry(entity.teamLeadersEntity.blocks),
                steals = mapEntry(entity.teamLeadersEntity.steals)
            )
        )
    }
}
