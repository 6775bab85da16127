/*
 * Groups a player's profile as plain strings: biographical stats, social handles and a content
 * list of EmptyPlaceholder items.
 */
package app.model2

data class PlayerOverviewEntity(
    val playerId: String,
    val playerApparelURL: String,
    val hometown: String,
    val draftPositionRound: String,
    val draftPositionTeam: String,
    val stats: Stats,
    val social: Social,
    val content: List<EmptyPlaceholder>
) {
    /**
     * Number-like values such as age, height and draft year are stored as String, so they must be
     * parsed before any arithmetic.
     */
    data class Stats(
        val height: String,
        val weight: String,
        val experienceYears: String,
        val birthday: String,
        val age: String,
        val school: String,
        val draftYear: String
    )

    data class Social(
        val facebook: String,
        val twitter: String,
        val instagram: String
    )
}
