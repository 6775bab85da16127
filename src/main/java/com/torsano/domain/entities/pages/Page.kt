package com.torsano.domain.entities.pages

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.remote.dtos.PageType
import com.torsano.remote.dtos.ReadStatus
import storyteller.parcel2.PageCreator

/**
 * One page of a story: its media (uri, play card, background), its swipe-up action, its duration
 * and read state, and for poll and quiz pages the engagement unit. An ad page carries the ad's id
 * and tracking pixels.
 */
data class Page(
    val id: String,
    val storyId: String,
    val type: PageType,
    val playCardUri: String = "",
    val uri: String = "",
    val backgroundUri: String = "",
    val swipeUpText: String = "",
    val deepLink: String = "",
    val actionType: ActionTypeDto = ActionTypeDto.NONE,
    val swipeUpUrl: String = "",
    val showSwipeUpUi: Boolean = false,
    val duration: Int = 0,
    val readStatus: ReadStatus = ReadStatus.UNREAD,
    val hasAction: Boolean = false,
    val title: String? = null,
    val shareUrl: String = "",
    val shareMethod: ShareMethod? = null,
    val engagementData: EngagementData = EngagementData(),
    val alternativeText: String = "",
    val playStoreBundleId: String = "",
    val skippable: Boolean = false,
    val timestamp: String = "",
    val trackingPixels: List<TrackingPixel> = emptyList(),
    val isLoaded: Boolean = false,
    val showAdIndicator: Boolean = false,
    val adId: String? = null,
) : Parcelable {

    /** The page's position in its story as delivered, before ads were placed. */
    var originalIndex: Int = 0

    var advertiserName: String? = null

    val isAd: Boolean get() = adId != null

    override fun describeContents(): Int = 0

    // Written in the order PageCreator reads.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(storyId)
        parcel.writeString(type.name)
        parcel.writeString(playCardUri)
        parcel.writeString(uri)
        parcel.writeString(backgroundUri)
        parcel.writeString(swipeUpText)
        parcel.writeString(deepLink)
        parcel.writeString(actionType.name)
        parcel.writeString(swipeUpUrl)
        parcel.writeInt(if (showSwipeUpUi) 1 else 0)
        parcel.writeInt(duration)
        parcel.writeString(readStatus.name)
        parcel.writeInt(if (hasAction) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(shareUrl)
        if (shareMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(shareMethod.name)
        }
        engagementData.writeToParcel(parcel, flags)
        parcel.writeString(alternativeText)
        parcel.writeString(playStoreBundleId)
        parcel.writeInt(if (skippable) 1 else 0)
        parcel.writeString(timestamp)
        parcel.writeInt(trackingPixels.size)
        trackingPixels.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isLoaded) 1 else 0)
        parcel.writeInt(if (showAdIndicator) 1 else 0)
        parcel.writeString(adId)
        parcel.writeInt(originalIndex)
        parcel.writeString(advertiserName)
    }

    companion object {
        @JvmField
        val CREATOR = PageCreator()

        /** Whether the page asks a quiz question. */
        fun isQuiz(page: Page): Boolean = page.type == PageType.QUIZ

        /** No page: what the pager reads before a page is current. */
        val EMPTY = Page("", "", PageType.EMPTY)
    }
}
