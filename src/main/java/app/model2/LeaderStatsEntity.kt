/*
 * Groups one BaseLeader per stat category; LeaderStatsEntity itself is not a data class, so it
 * compares by identity.
 */
package app.model2

class LeaderStatsEntity(
    val points: BaseLeader,
    val assists: BaseLeader,
    val rebounds: BaseLeader,
    val threePTSMade: BaseLeader,
    val blocks: BaseLeader,
    val steals: BaseLeader,
) {
    /**
     * value is held as a String for every category.
     */
    data class BaseLeader(
        val playerID: Int,
        val playerName: String,
        val value: String,
        val playerUrl: String
    )
}
