package app.model2

/**
 * The user's settings as the data layer reads, caches and sends them. ScoreMapper turns them into
 * the AppSettings that the screens use.
 */
data class AppSettingsEntity(
    val icon: String,
    val isUpdates: Boolean,
    val textSize: Int,
    val isAutoPlayVideos: Boolean,
    val transportMethod: String,
    val notifications: Notifications,
    val deviceTokens: List<String>
) {
    data class Notifications(
        val daltaFen: DaltaFenSettings,
        val game: GameSettings
    ) {
        data class DaltaFenSettings(
            val isNews: Boolean,
            val isPromotions: Boolean,
            val isEventReminders: Boolean,
            val isLocationBasedAlerts: Boolean
        )

        data class GameSettings(
            val isFinalScore: Boolean,
            val isEndOfQuarter: Boolean,
            val isStartOfGame: Boolean,
            val isTeamUpdates: Boolean,
            val isWarriorsPromotions: Boolean,
            val isGameModeQuestions: Boolean
        )
    }
}
