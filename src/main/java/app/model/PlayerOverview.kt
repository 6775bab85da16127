/*
 * Stats and social links are nested types, while content is a List<Any>, so callers must check or
 * cast each element before use.
 */
package app.model

/**
 * A player's overview for display: bio, stats line, social links and content modules.
 */
data class PlayerOverview(
    val playerId: String,
    val apparelUrl: String,
    val hometown: String,
    val draftPositionRound: String,
    val draftPositionTeam: String,
    val stats: PlayerStats,
    val social: SocialLinks,
    val content: List<Any>
) {
    /**
     * Every stat, age and weight included, is a String, so any arithmetic needs parsing first.
     */
    data class PlayerStats(
        val weight: String,
        val height: String,
        val age: String,
        val draftYear: String,
        val experienceYears: String,
        val school: String,
        val birthday: String
    )

    /**
     * All three links are non-null Strings.
     */
    data class SocialLinks(
        val facebook: String,
        val instagram: String,
        val twitter: String
    )
}
