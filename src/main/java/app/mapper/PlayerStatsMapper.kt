/*
 * Converts a player statistics response into a PlayerStatsEntity. map hands the response to
 * mapStats, which builds the top-level fields and passes each nested part to a private helper.
 * Season and career averages share mapStat, and season and career totals share mapTotals. The
 * recent-game and season-stat lists are walked element by element, and each element reuses
 * mapGame, mapTeam, mapSeasonData and mapGoalData. Missing values at any depth are passed down as
 * null through safe calls instead of being checked first.
 */
package app.mapper

import app.model2.PlayerStatsEntity
import app.model2.PlayerStatsEntity.SeasonStats.GoalData as ShootingStats
import app.model2.PlayerStatsEntity.SeasonStats.Data as TotalAverage
import com.daltafen.remote.model.PlayerStatsResponse
import com.daltafen.remote.model.PlayerStatsResponse.Game
import com.daltafen.remote.model.PlayerStatsResponse.RecentGame
import com.daltafen.remote.model.PlayerStatsResponse.SeasonStats
import com.daltafen.remote.model.PlayerStatsResponse.SeasonStats.Data
import com.daltafen.remote.model.PlayerStatsResponse.SeasonStats.GoalData
import com.daltafen.remote.model.PlayerStatsResponse.Stat
import com.daltafen.remote.model.PlayerStatsResponse.Team
import com.daltafen.remote.model.PlayerStatsResponse.Totals
import com.daltafen.remote.utils.doubleOrZero
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class PlayerStatsMapper @Inject constructor() {

    /**
     * Used for each per-category stat of a season entry. A null category passes null to both total
     * and average, which is the same as a category with both values absent.
     */
    private fun mapSeasonData(data: Data?): TotalAverage {
        return TotalAverage(
            total = data?.total.doubleOrZero(),
            average = data?.average.doubleOrZero()
        )
    }

    /**
     * Scores go through intOrZero and identifying fields through stringOrEmpty. A null game still
     * gives a Game object, so every recent game carries one.
     */
    private fun mapGame(game: Game?): PlayerStatsEntity.Game {
        return PlayerStatsEntity.Game(
            gameSeasonYear = game?.gameSeasonYear.stringOrEmpty(),
            gameId = game?.gameId.stringOrEmpty(),
            gameDate = game?.gameDate.stringOrEmpty(),
            opponentTeam = game?.opponentTeam.stringOrEmpty(),
            teamScore = game?.teamScore.intOrZero(),
            opponentScore = game?.opponentScore.intOrZero(),
        )
    }

    private fun mapGoalData(data: GoalData?): ShootingStats {
        return ShootingStats(
            madeTotal = data?.madeTotal.doubleOrZero(),
            attemptedTotal = data?.attemptedTotal.doubleOrZero(),
            madeAverage = data?.madeAverage.numberOrZero().toDouble(),
            attemptedAverage = data?.attemptedAverage.numberOrZero().toDouble(),
            percentage = data?.percentage.numberOrZero().toDouble()
        )
    }

    /**
     * Accepts a nullable response, so every field access uses a safe call. Season and career
     * inputs go through the same helpers, so both halves of the entity always have the same shape.
     */
    private fun mapStats(model: PlayerStatsResponse?): PlayerStatsEntity {
        return PlayerStatsEntity(
            id = model?.id.stringOrEmpty(),
            seasonAvg = mapStat(model?.seasonAvg),
            careerAvg = mapStat(model?.careerAvg),
            seasonTotals = mapTotals(model?.seasonTotals),
            careerTotals = mapTotals(model?.careerTotals),
            recentGames = mapRecentGames(model?.recentGames),
            seasonStats = mapSeasonStats(model?.seasonStats)
        )
    }

    /**
     * Shared by recent games and season stats, so both map their team the same way.
     */
    private fun mapTeam(team: Team?): PlayerStatsEntity.Team {
        return PlayerStatsEntity.Team(
            abbreviation = team?.abbreviation.stringOrEmpty(),
            teamId = team?.teamId.intOrZero()
        )
    }

    /**
     * Produces one entry per element, in input order. A null list gives an empty list, and a null
     * element still gives an entry built from null inputs.
     */
    private fun mapRecentGames(response: List<RecentGame?>?): List<PlayerStatsEntity.RecentGame> {
        val list = mutableListOf<PlayerStatsEntity.RecentGame>()
        response?.forEach {
            list.add(
                PlayerStatsEntity.RecentGame(
                    game = mapGame(it?.game),
                    minutes = it?.minutes.numberOrZero() as Int,
                    points = it?.points.numberOrZero() as Int,
                    assists = it?.assists.numberOrZero() as Int,
                    rebounds = it?.rebounds.numberOrZero() as Int,
                    fieldGoals = it?.fieldGoals.numberOrZero() as Int,
                    threePointers = it?.threePointers.numberOrZero() as Int,
                    personalFouls = it?.personalFouls.numberOrZero() as Int,
                    blocks = it?.blocks.numberOrZero() as Int,
                    steals = it?.steals.numberOrZero() as Int,
                    freeThrows = it?.freeThrows.numberOrZero() as Int,
                    turnOvers = it?.turnOvers.numberOrZero() as Int,
                    plusMinus = it?.plusMinus.numberOrZero() as Int,
                    team = mapTeam(it?.team),
                )
            )
        }
        return list
    }

    /**
     * Same walk as mapRecentGames: one SeasonStats per element, in order, and an empty list for a
     * null list.
     */
    private fun mapSeasonStats(seasonStats: List<SeasonStats?>?): List<PlayerStatsEntity.SeasonStats> {
        val stats = mutableListOf<PlayerStatsEntity.SeasonStats>()
        seasonStats?.forEach {
            // gamesPlayed and gamesStarted use the same as Int hard cast, while every other stat
            // group goes through mapSeasonData or mapGoalData.
            stats.add(
                PlayerStatsEntity.SeasonStats(
                    seasonYear = it?.seasonYear.stringOrEmpty(),
                    assists = mapSeasonData(it?.assists),
                    blocks = mapSeasonData(it?.blocks),
                    fouls = mapSeasonData(it?.fouls),
                    points = mapSeasonData(it?.points),
                    rebounds = mapSeasonData(it?.rebounds),
                    steals = mapSeasonData(it?.steals),
                    turnovers = mapSeasonData(it?.turnovers),
                    minutes = mapSeasonData(it?.minutes),
                    gamesPlayed = it?.gamesPlayed.numberOrZero() as Int,
                    gamesStarted = it?.gamesStarted.numberOrZero() as Int,
                    fieldGoals = mapGoalData(it?.fieldGoals),
                    freeThrows = mapGoalData(it?.freeThrows),
                    threePointers = mapGoalData(it?.threePointers),
                    team = mapTeam(it?.team)
                )
            )
        }
        return stats
    }

    /**
     * Every field goes through doubleOrZero, so counts such as gamesPlayed are stored as Double
     * here. The response's turnovers feeds the entity's turnOvers.
     */
    private fun mapStat(response: Stat?): PlayerStatsEntity.Stat {
        return PlayerStatsEntity.Stat(
            points = response?.points.doubleOrZero(),
            fieldGoal = response?.fieldGoal.doubleOrZero(),
            threePoint = response?.threePoint.doubleOrZero(),
            freeThrow = response?.freeThrow.doubleOrZero(),
            rebounds = response?.rebounds.doubleOrZero(),
            assists = response?.assists.doubleOrZero(),
            steals = response?.steals.doubleOrZero(),
            blocks = response?.blocks.doubleOrZero(),
            turnOvers = response?.turnovers.doubleOrZero(),
            fouls = response?.fouls.doubleOrZero(),
            gamesPlayed = response?.gamesPlayed.doubleOrZero(),
            gamesStarted = response?.gamesStarted.doubleOrZero(),
            minsPerGame = response?.minsPerGame.doubleOrZero()
        )
    }

    /**
     * Made, attempted and percentage values are copied as given, and no percentage is recomputed
     * from the made and attempted totals.
     */
    private fun mapTotals(response: Totals?): PlayerStatsEntity.Totals {
        return PlayerStatsEntity.Totals(
            assists = response?.assists.doubleOrZero(),
            blocks = response?.blocks.doubleOrZero(),
            fouls = response?.fouls.doubleOrZero(),
            gamesPlayed = response?.gamesPlayed.doubleOrZero(),
            gamesStarted = response?.gamesStarted.doubleOrZero(),
            points = response?.points.doubleOrZero(),
            rebounds = response?.rebounds.doubleOrZero(),
            steals = response?.steals.doubleOrZero(),
            turnovers = response?.turnovers.doubleOrZero(),
            fieldGoalsAttempted = response?.fieldGoalsAttempted.doubleOrZero(),
            fieldGoalsMade = response?.fieldGoalsMade.doubleOrZero(),
            fieldGoalPct = response?.fieldGoalPct.doubleOrZero(),
            freeThrowAttempted = response?.freeThrowAttempted.doubleOrZero(),
            freeThrowMade = response?.freeThrowMade.doubleOrZero(),
            freeThrowPct = response?.freeThrowPct.doubleOrZero(),
            minsTotal = response?.minsTotal.doubleOrZero(),
            threePointAttempted = response?.threePointAttempted.doubleOrZero(),
            threePointMade = response?.threePointMade.doubleOrZero(),
            threePoint = response?.threePoint.doubleOrZero()
        )
    }

    /**
     * This public entry takes a non-null response, although mapStats also accepts null.
     */
    fun map(model: PlayerStatsResponse): PlayerStatsEntity {
        return mapStats(model)
    }

}
