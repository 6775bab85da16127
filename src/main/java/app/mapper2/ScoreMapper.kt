package app.mapper2

import app.model2.AppSettings
import app.model2.AppSettingsEntity
import javax.inject.Inject

class ScoreMapper @Inject constructor(
) {
    /**
     * Entity flags carry an is prefix and are grouped as venue and game. The domain renames these
     * groups to venueAlerts and gameAlerts and drops the prefix.
     */
    fun toDomain(entity: AppSettingsEntity): AppSettings = AppSettings(
        icon = entity.icon,
        updates = entity.isUpdates,
        textSize = entity.textSize,
        autoPlayVideos = entity.isAutoPlayVideos,
        transportMethod = entity.transportMethod,
        notifications = AppSettings.Notifications(
            venueAlerts = AppSettings.Notifications.VenueAlerts(
                venueNews = entity.notifications.venue.isNews,
                venuePromotions = entity.notifications.venue.isPromotions,
                eventReminders = entity.notifications.venue.isEventReminders,
                locationBasedAlerts = entity.notifications.venue.isLocationBasedAlerts
            ),
            gameAlerts = AppSettings.Notifications.GameAlerts(
                finalScore = entity.notifications.game.isFinalScore,
                endOfQuarter = entity.notifications.game.isEndOfQuarter,
                startOfGame = entity.notifications.game.isStartOfGame,
                teamUpdates = entity.notifications.game.isTeamUpdates,
                teamPromotions = entity.notifications.game.isTeamPromotions,
                gameModeQuestions = entity.notifications.game.isGameModeQuestions,
            )
        ),
        deviceTokens = entity.deviceTokens,
    )

    fun toEntity(domain: AppSettings): AppSettingsEntity = AppSettingsEntity(
        icon = domain.icon,
        isUpdates = domain.updates,
        textSize = domain.textSize,
        isAutoPlayVideos = domain.autoPlayVideos,
        transportMethod = domain.transportMethod,
        notifications = AppSettingsEntity.Notifications(
            venue = AppSettingsEntity.Notifications.VenueSettings(
                isNews = domain.notifications.venueAlerts.venueNews,
                isPromotions = domain.notifications.venueAlerts.venuePromotions,
                isEventReminders = domain.notifications.venueAlerts.eventReminders,
                isLocationBasedAlerts = domain.notifications.venueAlerts.locationBasedAlerts
            ),
            game = AppSettingsEntity.Notifications.GameSettings(
                isFinalScore = domain.notifications.gameAlerts.finalScore,
                isEndOfQuarter = domain.notifications.gameAlerts.endOfQuarter,
                isStartOfGame = domain.notifications.gameAlerts.startOfGame,
                isTeamUpdates = domain.notifications.gameAlerts.teamUpdates,
                isTeamPromotions = domain.notifications.gameAlerts.teamPromotions,
                isGameModeQuestions = domain.notifications.gameAlerts.gameModeQuestions,
            )
        ),
        deviceTokens = domain.deviceTokens,
    )
}
