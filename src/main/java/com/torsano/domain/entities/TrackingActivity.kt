/*
 * Serializable activity item keyed by event type; only type (as activityItemType) and externalId
 * reach serialized form.
 */
package com.torsano.domain.entities

import activity.ActivityItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.random.Random

@Serializable
internal data class TrackingActivity(
    @SerialName("activityItemType")
    val type: UserActivity.EventType,
    val externalId: String? = "",
    @Transient
    val id: Long = Random.nextLong(),
    @Transient
    val trackingPixelUrl: String = "",
) : ActivityItem {
    /**
     * Builds an item with a pixel URL, empty externalId and a fresh random id, which decoding also
     * regenerates.
     */
    constructor(
        type: UserActivity.EventType,
        trackingPixelUrl: String
    ) : this(
        type = type,
        externalId = "",
        id = Random.nextLong(),
        trackingPixelUrl = trackingPixelUrl
    )
}
