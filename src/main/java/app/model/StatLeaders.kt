/*
 * Holds one leader for each of six categories: points, assists, rebounds, threes made, blocks and
 * steals.
 */
package app.model

class StatLeaders(
    val points: BaseLeader,
    val assists: BaseLeader,
    val rebounds: BaseLeader,
    val threePTSMade: BaseLeader,
    val blocks: BaseLeader,
    val steals: BaseLeader,
) {
    data class BaseLeader(
        val playerID: Int,
        val playerName: String,
        val value: String,
        val playerUrl: String,
    )
}
