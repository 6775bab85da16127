/*
 * Holds a game's scoring timeline as a list of plays plus both teams' ids and logos. Each play
 * builds a teamScores value once, when it is constructed, by passing its away and home names and
 * scores to orderTeams.
 */
package app.model

import app.util.orderTeams

data class GameFlow(
    var homeTeamLogo: String,
    var awayTeamLogo: String,
    val gameFlowMap: List<GameFlowPlay>,
    val teamHomeId: Int,
    val teamAwayId: Int
) {
    // Function to return gameFlowMap list
    fun getGameFlowMapList(): List<GameFlowPlay> {
        return gameFlowMap
    }

    data class GameFlowPlay(
        val time: String,
        val quarter: Int,
        val homeTeam: String,
        val homeTeamScore: Int,
        val awayTeam: String,
        val awayTeamScore: Int,
        val valX: Float,
        val valY: Float,
        val displayLogo: String,
        val description: String,
        val eventType: Int,
    ){
        /**
         * Declared in the body, so it is left out of the generated equals, hashCode and toString.
         * Scores are passed as strings, and away is given before home.
         */
        val teamScores = orderTeams(
            TeamData(
                name = awayTeam,
                score = awayTeamScore.toString()
            ),
            TeamData(
                name = homeTeam,
                score = homeTeamScore.toString()
            )
        )
    }
}
