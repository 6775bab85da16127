/*
 * Gathers everything known about one game into a single immutable value: identifiers, status,
 * packet number and season, plus sections such as header, quarter scores, leaders, stats, flow,
 * shots, play-by-play, box score and highlights.
 */
package app.model

import com.daltafen.domain.model.GameStatus
import com.daltafen.domain.model.HighlightsObject
import com.daltafen.domain.model.PlayByPlayObject

data class GameDetailsObject(
    val gameId: String,
    val ticketProviderEventId: String,
    val gameState: GameStatus,
    val packetNum: Int,
    val seasonYear: String,
    val gameHeader: GameHeader?,
    val quarterScoreObject: QuarterScoreObject?,
    val gameLeaders: List<GameLeadersObject>?,
    val teamStats: GameStatistics?,
    val gameFlow: GameFlow?,
    val gameShotObject: BasketballGameStats?,
    val playByPlayObject: PlayByPlayObject?,
    val boxScoreObject: BoxScore?,
    val highlightsObject: HighlightsObject?,
    val recapArticle: ArticleModuleObject,
)
