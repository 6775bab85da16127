/*
 * Maps a video search response into a VideoList with one Video per entry, in response order. A
 * null response or a null video list gives an empty list.
 */
package app.mapper

import app.model2.MediaCollectionEntity
import app.model2.VideoList
import com.daltafen.remote.model.VideoSearchResultResponse
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class VideoSearchResultMapper @Inject constructor() {

    fun map(model: VideoSearchResultResponse?): VideoList {
        return VideoList(
            model?.videos?.map {
                val video = it?.data
                // Unlike the article mapper, no entries are dropped: a null entry or null data
                // still gives a Video built from null fields. heroImage feeds heroImgUrl, and url
                // feeds src.
                MediaCollectionEntity.Video(
                    sponsorshipLogoImg = video?.sponsorshipLogoImg.stringOrEmpty(),
                    heroImgUrl = video?.heroImage.stringOrEmpty(),
                    src = video?.url.stringOrEmpty(),
                    textTrack = video?.textTrack.stringOrEmpty(),
                    title = video?.title.stringOrEmpty(),
                    date = video?.date.stringOrEmpty(),
                    runtime = video?.runtime.stringOrEmpty(),
                    shareUrl = video?.shareUrl.stringOrEmpty(),
                    orientation = video?.orientation.stringOrEmpty(),
                    subtitle = video?.subtitle.stringOrEmpty()
                )
            } ?: emptyList()
        )
    }

}
