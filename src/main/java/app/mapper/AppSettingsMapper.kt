/*
 * Converts app settings between the network response and the app entity, in both directions.
 * mapToSettings reads each possibly absent response field through an OrEmpty, OrFalse or OrZero
 * helper. It also regroups the cce and gsw notification blocks into the entity's two notification
 * groups. toResponse walks the same structure back, pairing each entity field with its response
 * field. The two methods share no state, so they can be called in any order.
 */
package app.mapper

import app.model2.AppSettingsEntity
import com.daltafen.remote.model.AppSettingsResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

/**
 * The class has no fields, so one injected instance can serve any number of callers.
 */
class AppSettingsMapper @Inject constructor() {

    /**
     * Notifications, cce and gsw are reached with safe calls, so a response lacking any of these
     * blocks still yields a full Notifications object whose flags all come from booleanOrFalse.
     * Each device is reduced to its deviceId string, in list order.
     */
    fun mapToSettings(model: AppSettingsResponse): AppSettingsEntity {
        return AppSettingsEntity(
            icon = model.icon.stringOrEmpty(),
            isUpdates = model.updates.booleanOrFalse(),
            textSize = model.textSize.intOrZero(),
            isAutoPlayVideos = model.autoPlayVideos.booleanOrFalse(),
            transportMethod = model.transportMethod.stringOrEmpty(),
            notifications = AppSettingsEntity.Notifications(
                daltaFen = AppSettingsEntity.Notifications.DaltaFenSettings(
                    isNews = model.notifications?.cce?.daltaFenNews.booleanOrFalse(),
                    isPromotions = model.notifications?.cce?.daltaFenPromotions.booleanOrFalse(),
                    isEventReminders = model.notifications?.cce?.eventReminders.booleanOrFalse(),
                    isLocationBasedAlerts = model.notifications?.cce?.locationBasedAlerts.booleanOrFalse()
                ),
                game = AppSettingsEntity.Notifications.GameSettings(
                    isFinalScore = model.notifications?.gsw?.finalScore.booleanOrFalse(),
                    isEndOfQuarter = model.notifications?.gsw?.endOfQuarter.booleanOrFalse(),
                    isStartOfGame = model.notifications?.gsw?.startOfGame.booleanOrFalse(),
                    isTeamUpdates = model.notifications?.gsw?.teamUpdates.booleanOrFalse(),
                    isWarriorsPromotions = model.notifications?.gsw?.warriorsPromotions.booleanOrFalse(),
                    isGameModeQuestions = model.notifications?.gsw?.gameModeQuestions.booleanOrFalse()
                )
            ),
            deviceTokens = model.devices.listOrEmpty().map { it.deviceId.stringOrEmpty() }
        )
    }

    /**
     * Entity fields are read without safe calls, so the notification groups here are non-null by
     * type. Each device token is wrapped back into a Device, so two tokens give two Device entries
     * in the same order.
     */
    fun toResponse(settings: AppSettingsEntity): AppSettingsResponse {
        return AppSettingsResponse(
            icon = settings.icon,
            updates = settings.isUpdates,
            textSize = settings.textSize,
            autoPlayVideos = settings.isAutoPlayVideos,
            transportMethod = settings.transportMethod,
            notifications = AppSettingsResponse.Notifications(
                cce = AppSettingsResponse.Notifications.Cce(
                    daltaFenNews = settings.notifications.daltaFen.isNews,
                    daltaFenPromotions = settings.notifications.daltaFen.isPromotions,
                    eventReminders = settings.notifications.daltaFen.isEventReminders,
                    locationBasedAlerts = settings.notifications.daltaFen.isLocationBasedAlerts
                ),
                gsw = AppSettingsResponse.Notifications.Gsw(
                    finalScore = settings.notifications.game.isFinalScore,
                    endOfQuarter = settings.notifications.game.isEndOfQuarter,
                    startOfGame = settings.notifications.game.isStartOfGame,
                    teamUpdates = settings.notifications.game.isTeamUpdates,
                    warriorsPromotions = settings.notifications.game.isWarriorsPromotions,
                    gameModeQuestions = settings.notifications.game.isGameModeQuestions
                )
            ),
            devices = settings.deviceTokens.map { AppSettingsResponse.Device(it) }
        )
    }
}
