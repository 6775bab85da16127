/*
 * Merges a newly received game details snapshot into the one held before it. Most fields come from
 * the new snapshot alone. The old one only contributes shots and play-by-play events, which
 * mergeGameState joins quarter by quarter through mergeTeamStats and mergePlays. Quarters that end
 * up with no shots or no events are left out of the result.
 */
package app.viewmodel3

import app.model.BasketballGameStats
import app.model.GameDetailsObject
import app.model.GameFlow
import app.data3.intOrZero
import app.util.isGoldenStateTeam
import app.data3.stringOrEmpty
import com.daltafen.domain.model.PlayByPlayObject
import com.daltafen.remote.utils.listOrEmpty
import javax.inject.Inject

class GameDataMerger @Inject constructor() {

    /**
     * Shots are kept from both sides, old first. Every other stat comes from new only, so when new
     * is null they fall back through stringOrEmpty and intOrZero and old's values are dropped.
     */
    private fun mergeTeamStats(
        old: BasketballGameStats.QuarterStats?,
        new: BasketballGameStats.QuarterStats?,
        newIsMainTeamAtHome: Boolean
    ): BasketballGameStats.QuarterStats {
        val shots = mutableListOf<BasketballGameStats.ShotDetails>()
        old?.let { shots.addAll(it.shots) }
        new?.let { shots.addAll(it.shots) }

        return BasketballGameStats.QuarterStats(
            awayFieldGoals = new?.awayFieldGoals.stringOrEmpty(),
            homeFieldGoals = new?.homeFieldGoals.stringOrEmpty(),
            awayThreePoints = new?.awayThreePoints.stringOrEmpty(),
            homeThreePoints = new?.homeThreePoints.stringOrEmpty(),
            awayFreeThrows = new?.awayFreeThrows.stringOrEmpty(),
            homeFreeThrows = new?.homeFreeThrows.stringOrEmpty(),
            homeFouls = new?.homeFouls.intOrZero(),
            awayFouls = new?.awayFouls.intOrZero(),
            shots = shots,
            mainTeamAtHome = newIsMainTeamAtHome
        )
    }

    // Incoming plays are reversed and placed ahead of the existing ones.
    private fun mergePlays(
        old: PlayByPlayObject.Quarter?,
        new: PlayByPlayObject.Quarter?
    ): PlayByPlayObject.Quarter {
        val quarterPlays = mutableListOf<PlayByPlayObject.Event>()
        // Example: new events a, b, c and old events x, y give c, b, a, x, y.
        quarterPlays.addAll(new?.events?.reversed().orEmpty())
        old?.let { quarterPlays.addAll(it.events) }

        return PlayByPlayObject.Quarter(
            events = quarterPlays
        )
    }

    fun mergeGameState(old: GameDetailsObject?, new: GameDetailsObject): GameDetailsObject {
        val gameFlowObject = GameFlow(
            homeTeamLogo = new.gameFlow?.homeTeamLogo.stringOrEmpty(),
            awayTeamLogo = new.gameFlow?.awayTeamLogo.stringOrEmpty(),
            gameFlowMap = new.gameFlow?.gameFlowMap.listOrEmpty(),
            teamHomeId = new.gameFlow?.teamHomeId.intOrZero(),
            teamAwayId = new.gameFlow?.teamAwayId.intOrZero()
        )

        // Game-wide shots are the old list followed by the new list, both kept in full with no
        // check for repeats.
        val shots = mutableListOf<BasketballGameStats.ShotDetails>()
        old?.gameShotObject?.shots?.let { shots.addAll(it) }
        new.gameShotObject?.shots?.let { shots.addAll(it) }

        val statsTeams =
            LinkedHashMap<Int, BasketballGameStats.QuarterStats>()
        // The loop bound is the last key in the new quarters map's iteration order, so quarters
        // held only in old above that key are dropped. For example, old quarters 0..3 with new
        // quarters 0..2 lose old quarter 3.
        var quarterNumber = new.gameShotObject?.quarters?.keys?.lastOrNull().intOrZero()
        // Computed once from new's home team through isGoldenStateTeam and stamped on every merged
        // quarter. It is false when new has no shot object or no home team.
        val isMainTeamHome =
            new.gameShotObject?.homeTeam?.let { it.isGoldenStateTeam() } ?: false

        (0..quarterNumber).forEach { quarterId ->
            val currentQuarter = old?.gameShotObject?.quarters?.get(quarterId)
            val newQuarter = new.gameShotObject?.quarters?.get(quarterId)
            val mergedStats = mergeTeamStats(currentQuarter, newQuarter, isMainTeamHome)
            // A quarter with no shots on either side is skipped, so statsTeams can have gaps in
            // its keys. Its insertion order is ascending quarterId.
            if (mergedStats.shots.isNotEmpty()) {
                statsTeams[quarterId] = mergedStats
            }
        }

        val gameShotObject = BasketballGameStats(
            homeTeam = new.gameShotObject?.homeTeam.stringOrEmpty(),
            awayTeam = new.gameShotObject?.awayTeam.stringOrEmpty(),
            awayFieldGoals = new.gameShotObject?.awayFieldGoals.stringOrEmpty(),
            homeFieldGoals = new.gameShotObject?.homeFieldGoals.stringOrEmpty(),
            awayThreePoints = new.gameShotObject?.awayThreePoints.stringOrEmpty(),
            homeThreePoints = new.gameShotObject?.homeThreePoints.stringOrEmpty(),
            awayFreeThrows = new.gameShotObject?.awayFreeThrows.stringOrEmpty(),
            homeFreeThrows = new.gameShotObject?.homeFreeThrows.stringOrEmpty(),
            homeFouls = new.gameShotObject?.homeFouls.intOrZero(),
            awayFouls = new.gameShotObject?.awayFouls.intOrZero(),
            shots = shots,
            quarters = statsTeams
        )

        // Quarter 0 is seeded with an empty Quarter so that key exists even when neither snapshot
        // has any quarter 0 events.
        val playList =
            mutableMapOf<Int, PlayByPlayObject.Quarter>(0 to PlayByPlayObject.Quarter())

        // Plays are merged for at least quarters 0 through 4.
        val playQuarterNumber = new.playByPlayObject?.quarters?.keys?.lastOrNull().intOrZero()
        // quarterNumber is reused here. A last key of 6 widens the range to 0..6, while a last key
        // of 2 still gives 0..4.
        if (playQuarterNumber > 4) quarterNumber = playQuarterNumber
        else quarterNumber = 4

        (0..quarterNumber).forEach { quarterId ->
            val currentPlay = old?.playByPlayObject?.quarters?.get(quarterId)
            val newPlay = new.playByPlayObject?.quarters?.get(quarterId)
            val mergedPlays = mergePlays(currentPlay, newPlay)
            if (mergedPlays.events.isNotEmpty()) {
                playList[quarterId] = mergedPlays
            }
        }

        // Every field not rebuilt above is copied straight from new.
        return GameDetailsObject(
            gameId = new.gameId,
            ticketProviderEventId = new.ticketProviderEventId,
            gameState = new.gameState,
            packetNum = new.packetNum,
            seasonYear = new.seasonYear,
            gameHeader = new.gameHeader,
            quarterScoreObject = new.quarterScoreObject,
            gameLeaders = new.gameLeaders,
            teamStats = new.teamStats,
            gameFlow = gameFlowObject,
            gameShotObject = gameShotObject,
            playByPlayObject = PlayByPlayObject(playList),
            boxScoreObject = new.boxScoreObject,
            highlightsObject = new.highlightsObject,
            recapArticle = new.recapArticle
        )
    }
}
