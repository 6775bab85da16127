/*
 * Holds a user's app settings as plain values, with notification switches split into two nested
 * groups of boolean flags under Notifications.
 */
package app.model2

/**
 * Not a data class, so equality is by reference; only transportMethod and deviceTokens can be
 * reassigned after construction.
 */
class AppSettings(
    val icon: String,
    val updates: Boolean,
    val textSize: Int,
    val autoPlayVideos: Boolean,
    var transportMethod: String,
    val notifications: Notifications,
    var deviceTokens: List<String>
) {
    data class Notifications(
        val cce: Cce,
        val gsw: Gsw
    ) {
        data class Cce(
            val daltaFenNews: Boolean,
            val daltaFenPromotions: Boolean,
            val eventReminders: Boolean,
            val locationBasedAlerts: Boolean
        )

        data class Gsw(
            val finalScore: Boolean,
            val endOfQuarter: Boolean,
            val startOfGame: Boolean,
            val teamUpdates: Boolean,
            val warriorsPromotions: Boolean,
            val gameModeQuestions: Boolean
        )
    }
}
