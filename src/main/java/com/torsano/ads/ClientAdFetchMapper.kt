package com.torsano.ads

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.settings.entities2.NavigationTarget
import kotlin.coroutines.Continuation
import ads2.Ad
import storyteller.delegate.StorytellerDependencies
import java.util.UUID

internal class ClientAdFetchMapper(
    private val continuation: Continuation<Ad?>,
    private val adsRepository: StorytellerDependencies,
    private val requestInfo: StorytellerAdRequestInfo.ClipsAdRequestInfo,
) : (StorytellerAd) -> Unit {
    /**
     * Missing optional fields become empty strings or lists. With no action, actionType falls back
     * to WEB, both URLs are empty and showSwipeUpUi is false.
     */
    override fun invoke(adResponse: StorytellerAd) {
        // Each call creates a new random UUID, so every mapped ad gets its own id. adId
        // comes from the ad and relatedId from the request item.
        continuation.resumeWith(
            Result.success(
                Ad(
                    id = UUID.randomUUID().toString(),
                    adId = adResponse.id,
                    relatedId = requestInfo.itemInfo.id ?: "",
                    title = adResponse.advertiserName.orEmpty(),
                    type = adResponse.type,
                    duration = adResponse.duration,
                    url = adResponse.url,
                    trackingPixels = adResponse.trackingPixels?.map { it.toEntity() }.orEmpty(),
                    actionType = adResponse.storytellerAdAction?.type ?: NavigationTarget.WEB,
                    swipeUpUrl = adResponse.storytellerAdAction?.urlOrStoreId.orEmpty(),
                    playStoreBundleId = adResponse.storytellerAdAction?.urlOrStoreId.orEmpty(),
                    swipeUpText = adResponse.storytellerAdAction?.text,
                    playcardUrl = adResponse.playcardUrl.orEmpty(),
                    showSwipeUpUi = adResponse.storytellerAdAction?.text != null,
                    categories = emptyList()
                )
            )
        )
    }
}
