package app.mapper2

import app.model.PlayerProfile
import app.model2.PlayerStatsEntity
import app.util.formatNumber
import javax.inject.Inject

class PlayerStatsEntityMapper @Inject constructor() {

    /**
     * Shared by every recent game entry; copies the game's season, id, date, opponent and both
     * scores.
     */
    private fun mapGameEntry(
        game: PlayerStatsEntity.Game
    ) = PlayerProfile.Game(
        gameSeasonYear = game.gameSeasonYear,
        gameId = game.gameId,
        gameDate = game.gameDate,
        opponentTeam = game.opponentTeam,
        teamScore = game.teamScore,
        opponentScore = game.opponentScore
    )

    /**
     * Used both for the team of a recent game and for the team of each season line.
     */
    private fun mapTeamEntry(team: PlayerStatsEntity.Team) = PlayerProfile.Team(
        abbreviation = team.abbreviation,
        teamId = team.teamId
    )

    /**
     * The same mapAverages and mapTotals helpers serve both season and career data, so a change to
     * either one affects both.
     */
    private fun mapProfile(entity: PlayerStatsEntity) = PlayerProfile(
        id = entity.id,
        seasonAverages = mapAverages(entity.seasonAvg),
        careerAverages = mapAverages(entity.careerAvg),
        seasonTotals = mapTotals(entity.seasonTotals),
        careerTotals = mapTotals(entity.careerTotals),
        recentGames = mapGames(entity.recentGames),
        seasonStats = mapSeasonStats(entity.seasonStats)
    )

    /**
     * Produces one GameLog per recent game, in the same order. Each log nests the mapped game and
     * team next to the box score figures.
     */
    private fun mapGames(
        recentGames: List<PlayerStatsEntity.RecentGame>
    ) = recentGames.map {
        PlayerProfile.GameLog(
            game = mapGameEntry(it.game),
            minutes = it.minutes,
            points = it.points,
            assists = it.assists,
            rebounds = it.rebounds,
            fieldGoals = it.fieldGoals,
            threePointers = it.threePointers,
            personalFouls = it.personalFouls,
            blocks = it.blocks,
            steals = it.steals,
            freeThrows = it.freeThrows,
            turnOvers = it.turnOvers,
            plusMinus = it.plusMinus,
            team = mapTeamEntry(it.team)
        )
    }

    /**
     * Counting stats take the total from each nested stat, while field goals, free throws and
     * three pointers take the percentage. The model therefore holds season totals and shooting
     * percentages side by side.
     */
    private fun mapSeasonStats(
        seasonStats: List<PlayerStatsEntity.SeasonStats>
    ) = seasonStats.map {
        PlayerProfile.SeasonStats(
            seasonYear = it.seasonYear,
            assists = it.assists.total,
            blocks = it.blocks.total,
            fouls = it.fouls.total,
            points = it.points.total,
            rebounds = it.rebounds.total,
            steals = it.steals.total,
            turnovers = it.turnovers.total,
            minutes = it.minutes.total,
            gamesPlayed = it.gamesPlayed,
            gamesStarted = it.gamesStarted,
            fieldGoals = it.fieldGoals.percentage,
            freeThrows = it.freeThrows.percentage,
            threePointers = it.threePointers.percentage,
            team = mapTeamEntry(it.team)
        )
    }

    /**
     * Every value, including games played and games started, is formatted by formatNumber with the
     * same one-decimal pattern "%.1f".
     */
    private fun mapAverages(
        entity: PlayerStatsEntity.Stat
    ) = PlayerProfile.Averages(
        points = entity.points.formatNumber("%.1f"),
        fieldGoalPct = entity.fieldGoal.formatNumber("%.1f"),
        threePointsPct = entity.threePoint.formatNumber("%.1f"),
        freeThrowPct = entity.freeThrow.formatNumber("%.1f"),
        rebounds = entity.rebounds.formatNumber("%.1f"),
        assists = entity.assists.formatNumber("%.1f"),
        steals = entity.steals.formatNumber("%.1f"),
        blocks = entity.blocks.formatNumber("%.1f"),
        turnOvers = entity.turnOvers.formatNumber("%.1f"),
        fouls = entity.fouls.formatNumber("%.1f"),
        gamesPlayed = entity.gamesPlayed.formatNumber("%.1f"),
        gamesStarted = entity.gamesStarted.formatNumber("%.1f"),
        minsPerGame = entity.minsPerGame.formatNumber("%.1f")
    )

    /**
     * Totals are copied unformatted. The shooting percentages here come straight from the entity
     * and are not derived from the made and attempted counts.
     */
    private fun mapTotals(
        totals: PlayerStatsEntity.Totals
    ) = PlayerProfile.Totals(
        assists = totals.assists,
        blocks = totals.blocks,
        fouls = totals.fouls,
        gamesPlayed = totals.gamesPlayed,
        gamesStarted = totals.gamesStarted,
        points = totals.points,
        rebounds = totals.rebounds,
        steals = totals.steals,
        turnovers = totals.turnovers,
        fieldGoalsAttempted = totals.fieldGoalsAttempted,
        fieldGoalsMade = totals.fieldGoalsMade,
        fieldGoalPct = totals.fieldGoalPct,
        freeThrowAttempted = totals.freeThrowAttempted,
        freeThrowMade = totals.freeThrowMade,
        freeThrowPct = totals.freeThrowPct,
        minsTotal = totals.minsTotal,
        threePointAttempted = totals.threePointAttempted,
        threePointMade = totals.threePointMade,
        threePoint = totals.threePoint
    )

    fun toDomain(entity: PlayerStatsEntity) =
        mapProfile(entity)
}
