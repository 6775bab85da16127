/*
 * Maps a StreamingOptionsResponse to StreamingOptionsEntity, flattening each option's inner data
 * into an Option with empty-string defaults; watchAndListenImage is read from watchListenImage.
 */
package app.mapper

import app.model2.StreamingOptionsEntity
import com.daltafen.remote.model.StreamingOptionsResponse
import javax.inject.Inject

class StreamingOptionsMapper @Inject constructor() {
    /**
     * A missing or non-numeric season year maps to 0.
     */
    fun toStreamingOptions(model: StreamingOptionsResponse): StreamingOptionsEntity {
        return StreamingOptionsEntity(
            gameId = model.gameId.orEmpty(),
            seasonYear = model.seasonYear?.toIntOrNull() ?: 0,
            watchAndListenImage = model.watchListenImage.orEmpty(),
            streamingOptions = (model.streamingOptions ?: emptyList()).map { element ->
                val option = element?.data
                // A null element, or one without data, still produces an Option with every field
                // empty, so the output list is the same size as the input.
                StreamingOptionsEntity.Option(
                    type = option?.type.orEmpty(),
                    title = option?.title.orEmpty(),
                    url = option?.url.orEmpty(),
                    icon = option?.icon.orEmpty(),
                    description = option?.description.orEmpty(),
                    androidPlayStoreUrl = option?.androidPlayStoreUrl.orEmpty(),
                    area = option?.area.orEmpty()
                )
            }
        )
    }
}
