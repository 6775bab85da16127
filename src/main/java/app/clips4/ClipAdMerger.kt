/*
 * Interleaves ads into a clip list so that each clip is followed by at most one ad clip. The ad
 * comes from the first ad whose relatedId equals that clip's id. Clip order is kept, and ads that
 * match no clip are dropped.
 */
package app.clips4

import ads2.Ad
import com.torsano.domain.clips.entities.ClipAction
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.settings.entities2.NavigationTarget
import java.util.UUID
import com.torsano.domain.entities.clips.Clip

class ClipAdMerger {

    fun mergeAds(clips: MutableList<Clip>, ads: List<Ad>): List<Clip> {
        return ArrayList<Clip>().apply {
            for (clip in clips) {
                add(clip)
                // A clip with no matching ad gets nothing after it; when several ads share a
                // relatedId, only the first one is used.
                val clipAd = ads.firstOrNull { it.relatedId == clip.id } ?: continue
                // Matches the ad's action type to a navigation target by name, ignoring case; an
                // unknown name becomes NONE, which leaves the ad without a primary action.
                val clipAdAction = NavigationTarget.values()
                    .firstOrNull { it.name.equals(clipAd.actionType.name, true) }
                    ?: NavigationTarget.NONE
                // Each ad clip gets a fresh random id and empty thumbnails; its remaining fields
                // are copied from the ad.
                val ad = Clip(
                    id = UUID.randomUUID().toString(),
                    thumbnails = Thumbnails.EMPTY,
                    url = clipAd.url,
                    playcardUrl = clipAd.playcardUrl,
                    isAd = true,
                    adId = clipAd.adId,
                    adIndex = clipAd.adIndex,
                    primaryAction = if (clipAdAction == NavigationTarget.NONE) {
                        null
                    } else {
                        ClipAction(
                            type = clipAdAction,
                            url = clipAd.swipeUpUrl,
                            text = clipAd.swipeUpText,
                            playStoreBundleId = clipAd.playStoreBundleId
                        )
                    },
                    trackingPixels = clipAd.trackingPixels,
                    duration = clipAd.duration,
                    displayText = clipAd.title,
                )
                add(ad)
            }
        }
    }
}
