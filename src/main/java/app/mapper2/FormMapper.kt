/*
 * Maps a game's streaming options into StreamingOptionsObject. The game id, season year and image
 * are copied, and each option becomes one of two StreamingOption subtypes, chosen by its type
 * string.
 */
package app.mapper2

import app.model.StreamingOptionsObject
import app.model2.StreamingOptionsEntity
import javax.inject.Inject

class FormMapper @Inject constructor(
) {
    fun toDomain(entity: StreamingOptionsEntity): StreamingOptionsObject = StreamingOptionsObject(
        gameId = entity.gameId,
        seasonYear = entity.seasonYear,
        watchAndListenImage = entity.watchAndListenImage,
        streamingOptions = entity.streamingOptions.map {
            // Only an exact, case-sensitive "radio" gives the basic option, which drops type,
            // description and Play Store URL; any other type, "Radio" included, gives an app
            // option.
            if (it.type == "radio") {
                StreamingOptionsObject.StreamingOption.BasicStreamingOption(
                    url = it.url,
                    title = it.title,
                    area = it.area,
                    icon = it.icon
                )
            } else {
                StreamingOptionsObject.StreamingOption.AppStreamingOption(
                    url = it.url,
                    type = it.type,
                    title = it.title,
                    icon = it.icon,
                    description = it.description,
                    androidPlayStoreUrl = it.androidPlayStoreUrl,
                    area = it.area
                )
            }
        }
    )
}
