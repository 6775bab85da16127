package app.mapper2

import app.model2.AppSettings
import app.model2.AppSettingsEntity
import javax.inject.Inject

class ScoreMapper @Inject constructor(
) {
    /**
     * Entity flags carry an is prefix and are grouped as daltaFen and game. The domain renames these
     * groups to cce and gsw and drops the prefix.
     */
    fun toDomain(entity: AppSettingsEntity): AppSettings = AppSettings(
        icon = entity.icon,
        updates = entity.isUpdates,
        textSize = entity.textSize,
        autoPlayVideos = entity.isAutoPlayVideos,
        transportMethod = entity.transportMethod,
        notifications = AppSettings.Notifications(
            cce = AppSettings.Notifications.Cce(
                daltaFenNews = entity.notifications.daltaFen.isNews,
                daltaFenPromotions = entity.notifications.daltaFen.isPromotions,
                eventReminders = entity.notifications.daltaFen.isEventReminders,
                locationBasedAlerts = entity.notifications.daltaFen.isLocationBasedAlerts
            ),
            gsw = AppSettings.Notifications.Gsw(
                finalScore = entity.notifications.game.isFinalScore,
                endOfQuarter = entity.notifications.game.isEndOfQuarter,
                startOfGame = entity.notifications.game.isStartOfGame,
                teamUpdates = entity.notifications.game.isTeamUpdates,
                warriorsPromotions = entity.notifications.game.isWarriorsPromotions,
                gameModeQuestions = entity.notifications.game.isGameModeQuestions,
            )
        ),
        deviceTokens = entity.deviceTokens,
    )

    /**
     * A field added on either side needs a matching line in both methods to survive a round trip.
     * The nested Notifications pair groups four daltaFen flags and six game flags. These map by
     * name once the is prefix is dropped, except isNews and isPromotions, which become
     * daltaFenNews and daltaFenPromotions.
     */
    fun toEntity(domain: AppSettings): AppSettingsEntity = AppSettingsEntity(
        icon = domain.icon,
        isUpdates = domain.updates,
        textSize = domain.textSize,
        isAutoPlayVideos = domain.autoPlayVideos,
        transportMethod = domain.transportMethod,
        notifications = AppSettingsEntity.Notifications(
            daltaFen = AppSettingsEntity.Notifications.DaltaFenSettings(
                isNews = domain.notifications.cce.daltaFenNews,
                isPromotions = domain.notifications.cce.daltaFenPromotions,
                isEventReminders = domain.notifications.cce.eventReminders,
                isLocationBasedAlerts = domain.notifications.cce.locationBasedAlerts
            ),
            game = AppSettingsEntity.Notifications.GameSettings(
                isFinalScore = domain.notifications.gsw.finalScore,
                isEndOfQuarter = domain.notifications.gsw.endOfQuarter,
                isStartOfGame = domain.notifications.gsw.startOfGame,
                isTeamUpdates = domain.notifications.gsw.teamUpdates,
                isWarriorsPromotions = domain.notifications.gsw.warriorsPromotions,
                isGameModeQuestions = domain.notifications.gsw.gameModeQuestions,
            )
        ),
        deviceTokens = domain.deviceTokens,
    )
}
