/*
 * Team leaders module extending EmptyPlaceholder, with a filter string and one TeamLeader per stat
 * category.
 */
package app.model2

data class TeamLeadersModuleEntity(
    val filter: String,
    val minutes: TeamLeader,
    val points: TeamLeader,
    val assists: TeamLeader,
    val rebounds: TeamLeader,
    val fieldGoalPct: TeamLeader,
    val freeThrowPct: TeamLeader,
    val threePointPct: TeamLeader,
    val blocks: TeamLeader,
    val steals: TeamLeader,
    val turnovers: TeamLeader
): EmptyPlaceholder() {
    /**
     * pid and mval are typed as Number, so data class equality also depends on their boxed type,
     * such as Int versus Long.
     */
    data class TeamLeader(
        val pos: String,
        val pid: Number,
        val ln: String,
        val fn: String,
        val mval: Number,
        val image: String
    )
}
