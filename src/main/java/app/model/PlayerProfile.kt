/*
 * Models a player's profile as immutable nested value types: Averages, Totals, game logs and
 * per-season stats. GameLog pairs a Game with a Team and builds display strings from them. Game
 * works out its matchup and short date once, when it is constructed. Nothing here sorts games, so
 * the caller's list order decides which entries count as the last five.
 */
package app.model

import app.util.convertDateFormat

class PlayerProfile(
	private val id: String,
	val seasonAverages: Averages,
	val careerAverages: Averages,
	private val seasonTotals: Totals,
	private val careerTotals: Totals,
	val recentGames: List<GameLog>,
	val seasonStats: List<SeasonStats>
) {

	private val teamName: String = "Team name"
	private val allRecentGames: List<GameLog> = recentGames

	/**
	 * Set once at construction. take(5) keeps up to the first five entries, so a list of three
	 * gives three and an empty list gives an empty list.
	 */
	val lastFiveGames: List<GameLog> = recentGames.take(5)

	class Averages(val points: String,
	               val fieldGoalPct: String,
	               val threePointsPct: String,
	               val freeThrowPct: String,
	               val rebounds: String,
	               val assists: String,
	               val steals: String,
	               val blocks: String,
	               private val turnOvers: String,
	               private val fouls: String,
	               private val gamesPlayed: String,
	               private val gamesStarted: String,
	               private val minsPerGame: String)

	data class Totals(
		private val assists: Double,
		private val blocks: Double,
		private val fouls: Double,
		private val gamesPlayed: Double,
		private val gamesStarted: Double,
		private val points: Double,
		private val rebounds: Double,
		private val steals: Double,
		private val turnovers: Double,
		private val fieldGoalsAttempted: Double,
		private val fieldGoalsMade: Double,
		private val fieldGoalPct: Double,
		private val freeThrowAttempted: Double,
		private val freeThrowMade: Double,
		private val freeThrowPct: Double,
		private val minsTotal: Double,
		private val threePointAttempted: Double,
		private val threePointMade: Double,
		private val threePoint: Double
	)

	class GameLog(val game: Game,
	              val minutes: Int,
	              val points: Int,
	              val assists: Int,
	              val rebounds: Int,
	              val fieldGoals: Int,
	              val threePointers: Int,
	              val personalFouls: Int,
	              val blocks: Int,
	              val steals: Int,
	              val freeThrows: Int,
	              val turnOvers: Int,
	              val plusMinus: Int,
	              private val team: Team) {

		val matchup = game.matchup
		val gameDate = game.gameDate

		// Game.displayDate is fixed at construction with the MM/dd/yy pattern. This instead
		// reformats on every call, using a long month-name target pattern.
		fun getDisplayDate(): String = convertDateFormat(game.gameDate, "yyyy-MM-dd", "MMMM dd, yyyy")
		// These getters rebuild their text on each access; for example, assists 7 gives "7 AST".
		val assistsLabel: String get() = "$assists AST"
		val pointsLabel: String get() = "$points PTS"
		val reboundsLabel: String get() = "$rebounds REB"

		// Combines the log's own team abbreviation with the Game's scores; for example, LAL, 110,
		// BOS, 104 gives "LAL 110 • BOS 104".
		val summary: String
			get() = "${team.abbreviation} ${game.teamScore} • ${game.opponentTeam} ${game.opponentScore}"
	}

	data class SeasonStats(val seasonYear: String,
	                       val assists: Double,
	                       val blocks: Double,
	                       val fouls: Double,
	                       val points: Double,
	                       val rebounds: Double,
	                       val steals: Double,
	                       val turnovers: Double,
	                       val minutes: Double,
	                       private val gamesPlayed: Int,
	                       private val gamesStarted: Int,
	                       val fieldGoals: Double,
	                       val freeThrows: Double,
	                       private val threePointers: Double,
	                       val team: Team) {
		val teamAbbreviation: String = team.abbreviation
	}

	data class Team(val abbreviation: String,
	                private val teamId: Int)

	data class Game(
		private val gameSeasonYear: String,
		private val gameId: String,
		val gameDate: String,
		val opponentTeam: String,
		val teamScore: Int,
		val opponentScore: Int
	) {

		/**
		 * Runs in the initializer, after the constructor properties are set. For example, BOS with
		 * a 110 to 104 score gives "BOS (W)", while 0 to 0 gives "BOS " with a trailing space.
		 */
		val matchup: String = opponentTeam + " " + winLossLabel()
		val displayDate: String = convertDateFormat(gameDate, "yyyy-MM-dd", "MM/dd/yy")

		/**
		 * A 0–0 score gives an empty label. Any other tie counts as a loss, because only a
		 * strictly higher teamScore gives "(W)".
		 */
		private fun winLossLabel(): String {
			return when {
				opponentScore == 0 && teamScore == 0 -> ""
				teamScore > opponentScore -> "(W)"
				else -> "(L)"
			}
		}
	}
}
