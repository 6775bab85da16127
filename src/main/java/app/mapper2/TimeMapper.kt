/*
 * Maps a VideoEntity into a VideoModule, reformatting the runtime text and always setting
 * useMinimized to false.
 */
package app.mapper2

import app.model.VideoModule
import app.model2.VideoEntity
import javax.inject.Inject

class TimeMapper @Inject constructor(
) {
    fun toDomain(entity: VideoEntity): VideoModule {
        val time: String

        val words: List<String> = entity.runtime.split(":")
        // Only a runtime with exactly two colons is reformatted. For example, "00:04:35" becomes
        // "04:35", "01:04:35" becomes "1:04:35" and "12:04:35" stays as is. "04:35" splits into
        // two parts, so its runtime becomes empty.
        if (words.count() == 3) {
            time = if (words[0] == "00") {
                "${words[1]}:${words[2]}"
            } else if(words[0].toInt() in (1..9)) { //this is for where the first number postion is less than 10
                "${words[0].toInt()}:${words[1]}:${words[2]}"
            } else entity.runtime
        } else time = ""

        return VideoModule(
            filter = entity.filter,
            sponsorshipLogoImg = entity.sponsorshipLogoImg,
            heroImgUrl = entity.heroImgUrl,
            url = entity.url,
            title = entity.title,
            subtitle = entity.subtitle,
            date = entity.date,
            runtime = time,
            shareUrl = entity.shareUrl,
            orientation = entity.orientation,
            textTrack = entity.textTrack,
            useMinimized = false
        )
    }
}
