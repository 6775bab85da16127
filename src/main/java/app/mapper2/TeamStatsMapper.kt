/*
 * Builds a box score for the home and visitor teams. For each team, starters and bench players are
 * copied stat by stat through mapPlayer. Unplayed entries keep only names, id and reason.
 * aggregateStats adds a totals row summed over starters and bench.
 */
package app.mapper2

import app.model.BoxScore
import app.model2.BoxScoreEntity
import javax.inject.Inject

class TeamStatsMapper @Inject constructor() {
    fun map(entity: BoxScoreEntity): BoxScore {
        return BoxScore(
            home = mapTeam(entity.home),
            visitor = mapTeam(entity.visitor)
        )
    }

    private fun mapTeam(team: BoxScoreEntity.Team): BoxScore.Team {
        return BoxScore.Team(
            starters = mapPlayers(team.starters),
            bench = mapPlayers(team.bench),
            unplayed = mapUnplayed(team.unplayed),
            totals = aggregateStats(team.starters, team.bench)
        )
    }

    private fun mapPlayers(players: List<BoxScoreEntity.Player2>): List<BoxScore.Player2> {
        return players.map {
            mapPlayer(it)
        }
    }

    private fun mapUnplayed(unplayed: List<BoxScoreEntity.UnplayedPlayer>): List<BoxScore.UnplayedPlayer> {
        return unplayed.map {
            BoxScore.UnplayedPlayer(
                firstName = it.firstName,
                lastName = it.lastName,
                playerId = it.playerId,
                reason = it.reason
            )
        }
    }

    /**
     * Every stat is copied unchanged, and nothing is recomputed from the made and attempted
     * counts.
     */
    private fun mapPlayer(it: BoxScoreEntity.Player2): BoxScore.Player2 {
        return BoxScore.Player2(
            firstName = it.firstName,
            lastName = it.lastName,
            playerId = it.playerId,
            minutes = it.minutes,
            points = it.points,
            assists = it.assists,
            rebounds = it.rebounds,
            twoPointersMade = it.twoPointersMade,
            twoPointersAttempted = it.twoPointersAttempted,
            threePointersMade = it.threePointersMade,
            threePointersAttempted = it.threePointersAttempted,
            freeThrowsMade = it.freeThrowsMade,
            freeThrowsAttempted = it.freeThrowsAttempted,
            fouls = it.fouls,
            blocks = it.blocks,
            steals = it.steals,
            turnovers = it.turnovers,
            plusMinus = it.plusMinus,
            court = it.court
        )
    }

    private fun aggregateStats(starters: List<BoxScoreEntity.Player2>, bench: List<BoxScoreEntity.Player2>): BoxScore.Player2 {
        // Starters come first, but order does not change the sums. With starters scoring 10 and 8
        // and one bench player scoring 5, the totals row gets 23 points; with no players at all,
        // every total is zero.
        val allPlayers = starters + bench

        val totalRow = BoxScore.Player2(
            firstName = "",
            lastName = "",
            playerId = 0,
            minutes = allPlayers.sumOf { it.minutes },
            points = allPlayers.sumOf { it.points },
            assists = allPlayers.sumOf { it.assists },
            rebounds = allPlayers.sumOf { it.rebounds },
            twoPointersMade = allPlayers.sumOf { it.twoPointersMade },
            twoPointersAttempted = allPlayers.sumOf { it.twoPointersAttempted },
            threePointersMade = allPlayers.sumOf { it.threePointersMade },
            threePointersAttempted = allPlayers.sumOf { it.threePointersAttempted },
            freeThrowsMade = allPlayers.sumOf { it.freeThrowsMade },
            freeThrowsAttempted = allPlayers.sumOf { it.freeThrowsAttempted },
            fouls = allPlayers.sumOf { it.fouls },
            blocks = allPlayers.sumOf { it.blocks },
            steals = allPlayers.sumOf { it.steals },
            turnovers = allPlayers.sumOf { it.turnovers },
            plusMinus = allPlayers.sumOf { it.plusMinus },
            court = 0
        )
        return totalRow
    }
}
