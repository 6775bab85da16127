package com.torsano.ads

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.settings.entities2.NavigationTarget
import continuation.AdContinuation
import ads2.Ad
import storyteller.delegate.StorytellerDependencies
import java.util.UUID

internal class ClientAdFetchMapper(
    private val continuation: AdContinuation,
    private val adsRepository: StorytellerDependencies,
    private val requestInfo: StorytellerAdRequestInfo.ClipsAdRequestInfo,
) : (StorytellerAd) -> Unit {
    /**
     * Missing optional fields become empty strings or lists. With no action, actionType falls back
     * to WEB, both URLs are empty and askEnabled is false.
     */
    override fun invoke(adResponse: StorytellerAd) {
        // Each call creates a new random UUID, so every mapped ad gets its own requestId. slotId
        // comes from the ad and storyId from the request item.
        continuation.resumeWith(
            Result.success(
                Ad(
                    requestId = UUID.randomUUID().toString(),
                    slotId = adResponse.id,
                    storyId = requestInfo.itemInfo.id,
                    advertiserName = adResponse.advertiserName.orEmpty(),
                    type = adResponse.type,
                    duration = adResponse.duration,
                    url = adResponse.url,
                    trackingPixels = adResponse.trackingPixels?.map { it.toEntity() }.orEmpty(),
                    actionType = adResponse.storytellerAdAction?.type ?: NavigationTarget.WEB,
                    actionUrl = adResponse.storytellerAdAction?.urlOrStoreId.orEmpty(),
                    linkUrl = adResponse.storytellerAdAction?.urlOrStoreId.orEmpty(),
                    actionText = adResponse.storytellerAdAction?.text,
                    playcardUrl = adResponse.playcardUrl.orEmpty(),
                    askEnabled = adResponse.storytellerAdAction?.text != null,
                    interactiveItems = emptyList()
                )
            )
        )
    }
}
