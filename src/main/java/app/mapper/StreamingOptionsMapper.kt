package app.mapper

import app.model2.StreamingOptionsEntity
import com.daltafen.remote.model.StreamingOptionsResponse
import javax.inject.Inject

class StreamingOptionsMapper @Inject constructor() {
    /**
     * The season year is converted with toInt(), so a missing or non-numeric value throws
     * NumberFormatException out of this method.
     */
    fun toStreamingOptions(model: StreamingOptionsResponse): StreamingOptionsEntity {
        return StreamingOptionsEntity(
            gameId = model.gameId.orEmpty(),
            seasonYear = model.seasonYear.orEmpty().toInt(),
            watchAndListenImage = model.watchListenImage.orEmpty(),
            streamingOptions = (model.streamingOptions ?: emptyList()).map { element ->
                val option = element?.data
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
