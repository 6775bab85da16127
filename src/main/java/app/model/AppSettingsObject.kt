/*
 * Holds a user's app settings as a data tree: top-level preferences, token strings, and a
 * Notifications object with two nested groups of boolean flags. Every property is read-only except
 * transportMethod, which can be reassigned in place, so it can change without copy().
 */
package app.model

data class AppSettingsObject(
    val icon: String,
    val updates: Boolean,
    val textSize: Int,
    val autoPlayVideos: Boolean,
    var transportMethod: String,
    val notifications: Notifications,
    val deviceTokens: List<String>
) {

    /**
     * Equality and copy() on the settings cascade through these nested data classes, so two
     * settings match only when every flag in both groups matches.
     */
    data class Notifications(
        val cce: Cce,
        val gsw: Gsw
    ) {
        data class Cce(
            val daltaFenNews: Boolean,
            val daltaFenPromotions: Boolean,
            val eventReminders: Boolean,
            val locationBasedAlerts: Boolean
        ) {
        }

        data class Gsw(
            val finalScore: Boolean,
            val endOfQuarter: Boolean,
            val startOfGame: Boolean,
            val teamUpdates: Boolean,
            val warriorsPromotions: Boolean,
            val gameModeQuestions: Boolean
        ) {
        }
    }

}
