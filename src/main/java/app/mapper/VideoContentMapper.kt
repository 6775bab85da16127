/*
 * Parses one video module from a JSON string into an optional VideoEntity. parse delegates to
 * parseVideoContent, which reads the module with a polymorphic Gson and passes it to
 * toVideoContent for the required-field check. An Exception in either step is logged and becomes
 * EmptyItem.
 */
package app.mapper

import arrow.core.None as EmptyItem
import arrow.core.Option as MapperItem
import arrow.core.Some
import app.model2.VideoEntity
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.daltafen.remote.model.BaseClass
import com.daltafen.remote.model.VideoContentModule
import com.google.gson.GsonBuilder
import javax.inject.Inject
import logging.Logger2

class VideoContentMapper @Inject constructor() {
    /**
     * heroImage and url are both required. Missing either drops the video as EmptyItem. Other
     * fields default to empty.
     */
    private fun toVideoContent(videoContent: VideoContentModule?): MapperItem<VideoEntity> {
        return if (videoContent?.heroImage == null || videoContent.url == null) {
            EmptyItem
        } else {
            // subtitle is read from the module here, unlike ArticleMapper's inline video mapping,
            // which leaves it empty.
            Some(
                VideoEntity(
                    filter = videoContent?.homeFeedFilter.orEmpty(),
                    sponsorshipLogoImg = videoContent?.sponsorshipLogoImg.orEmpty(),
                    eventId = videoContent?.eventId.orEmpty(),
                    heroImgUrl = videoContent.heroImage,
                    url = videoContent.url,
                    title = videoContent?.title.orEmpty(),
                    date = videoContent?.date.orEmpty(),
                    runtime = videoContent?.runtime.orEmpty(),
                    shareUrl = videoContent?.shareUrl.orEmpty(),
                    orientation = videoContent?.orientation.orEmpty(),
                    subtitle = videoContent?.subtitle.orEmpty(),
                    textTrack = videoContent?.textTrack.orEmpty()
                )
            )
        }
    }

    private fun parseVideoContent(videoContentModule: String): MapperItem<VideoEntity> {
        return try {
            // Only VideoContentModule is registered, so a BaseClass value whose "type" is not that
            // class's fully qualified name cannot be resolved and ends in the catch below.
            val videoAdapter = RuntimeTypeAdapterFactory
                .of(BaseClass::class.java, "type")
                .registerSubtype(
                    VideoContentModule::class.java,
                    VideoContentModule::class.java.name
                )
            // A new Gson is built on every call; pretty printing does not affect reading.
            val videoGson = GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapterFactory(videoAdapter)
                .create()
            toVideoContent(
                videoGson.fromJson(
                    videoContentModule,
                    VideoContentModule::class.java
                )
            )
        } catch (e: Exception) {
            // Failures are only logged with their throwable; unlike ImageLinkOutMapper, nothing is
            // sent to Crashlytics.
            Logger2.withTag("videoContentMapper").logThrowable(e)
            EmptyItem
        }
    }

    /**
     * The public entry point, with the same result as parseVideoContent, EmptyItem on any failure
     * included.
     */
    fun parse(model: String): MapperItem<VideoEntity> {
        return parseVideoContent(model)
    }
}
