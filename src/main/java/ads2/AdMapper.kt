/*
 * Converts an Ad into Page and Story entities. toStory wraps the ad as a one-page, already-read
 * Story whose only page comes from toPage(isStory = true). Both mark the content as read, and the
 * page is flagged as loaded and as showing the ad indicator.
 */
package ads2

import com.torsano.domain.entities.Category
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryTitles
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.settings.entities2.NavigationTarget
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.remote.dtos.ReadStatus

/**
 * With relatedPageId null and relatedId "r1", a story page gets id "STORY_AD_r1" and the ad's own
 * id as storyId. With relatedPageId "p9", the id becomes "STORY_AD_p9" and storyId is "r1".
 */
internal fun Ad.toPage(isStory: Boolean) = Page(
    id = (if (isStory) "STORY_AD_" else "PAGE_AD_") + (relatedPageId ?: relatedId),
    storyId = if (relatedPageId != null) relatedId else id,
    type = type,
    uri = url,
    playCardUri = playcardUrl,
    swipeUpUrl = swipeUpUrl,
    swipeUpText = swipeUpText.orEmpty(),
    actionType = when (actionType) {
        // The when is used as a value, so it must cover every NavigationTarget constant, and a new
        // constant will not compile until it is mapped here.
        NavigationTarget.EXTERNAL_APP -> ActionTypeDto.EXTERNAL_APP
        NavigationTarget.IN_APP -> ActionTypeDto.IN_APP
        NavigationTarget.SHARE -> ActionTypeDto.SHARE
        NavigationTarget.STORE -> ActionTypeDto.STORE
        NavigationTarget.WEB -> ActionTypeDto.WEB
        NavigationTarget.NONE -> ActionTypeDto.NONE
    },
    playStoreBundleId = playStoreBundleId,
    showSwipeUpUi = showSwipeUpUi,
    duration = duration,
    readStatus = ReadStatus.READ,
    isLoaded = true,
    showAdIndicator = true,
    trackingPixels = trackingPixels.map {
        // Each event type is re-parsed from its serialized value, and a value that is not
        // recognised falls back to UNKNOWN.
        TrackingPixel(
            url = it.url,
            eventType = UserActivity.EventType.invoke(it.eventType.serializedValue) ?: UserActivity.EventType.UNKNOWN,
            hasServerIdReplacement = it.hasServerIdReplacement
        )
    },
    adId = adId,
).apply {
    // The ad title is assigned to advertiserName after construction, through apply.
    this.advertiserName = title
}

/**
 * Each category string becomes a Category whose id and name are both that string.
 */
internal fun Ad.toStory() = Story(
    id = id,
    titles = StoryTitles(title),
    profilePictureUri = profilePictureUrl,
    readStatus = ReadStatus.READ,
    pageCount = 1,
    hasPages = true,
    thumbnails = Thumbnails.EMPTY,
    pages = listOf(toPage(isStory = true)),
    categories = categories.map { Category(id = it, name = it, externalId = null, type = null) },
    adId = adId,
    adIndex = adIndex,
)
