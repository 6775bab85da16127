/*
 * Converts a VideoList into MediaResult by turning each video into a SearchObject.Video with the
 * same ten fields, in input order. Unlike TimeMapper, this copies runtime exactly as received.
 */
package app.mapper2

import app.model.MediaResult
import app.model.SearchObject
import app.model2.VideoList
import javax.inject.Inject

class ScheduleMapper @Inject constructor(
) {
    fun toDomain(entity: VideoList): MediaResult = MediaResult(
        videos = entity.videos.map {
            SearchObject.Video(
                title = it.title,
                date = it.date,
                runtime = it.runtime,
                subtitle = it.subtitle,
                orientation = it.orientation,
                heroImgUrl = it.heroImgUrl,
                shareUrl = it.shareUrl,
                src = it.src,
                sponsorshipLogoImg = it.sponsorshipLogoImg,
                textTrack = it.textTrack
            )
        }
    )
}
