/*
 * Rebuilds a Page from a Parcel by reading each field in a fixed sequence, so it works only if the
 * writer wrote the same fields in the same order and with the same types. Enums travel as their
 * names and are restored with valueOf, booleans travel as ints, and nested engagement data and
 * tracking pixels are read through their own creators. Two values read after construction are set
 * on the built Page.
 */
package storyteller.parcel2

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.pages.EngagementData
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.remote.dtos.PageType
import com.torsano.remote.dtos.ReadStatus

class PageCreator : Parcelable.Creator<Page> {

    override fun createFromParcel(parcel: Parcel): Page {

        // Non-null strings are read with !!, so a null written for any of them throws
        // NullPointerException here.
        val id: String = parcel.readString()!!
        val storyId: String = parcel.readString()!!
        // valueOf throws IllegalArgumentException if the stored name matches no PageType constant.
        val type: PageType = PageType.valueOf(parcel.readString()!!)
        val playCardUri: String = parcel.readString()!!
        val uri: String = parcel.readString()!!
        val backgroundUri: String = parcel.readString()!!
        val swipeUpText: String = parcel.readString()!!
        val deepLink: String = parcel.readString()!!
        val actionType: ActionTypeDto = ActionTypeDto.valueOf(parcel.readString()!!)
        val swipeUpUrl: String = parcel.readString()!!
        // Booleans are stored as ints: any non-zero value means true, and 0 means false.
        val showSwipeUpUi: Boolean = parcel.readInt() != 0
        val duration: Int = parcel.readInt()
        val readStatus: ReadStatus = ReadStatus.valueOf(parcel.readString()!!)
        val hasAction: Boolean = parcel.readInt() != 0
        // title and adId are nullable, so they are read without !!.
        val title: String? = parcel.readString()
        val shareUrl: String = parcel.readString()!!
        val shareMethod: ShareMethod?
        if (parcel.readInt() == 0) {
            shareMethod = null
        } else {
            shareMethod = ShareMethod.valueOf(parcel.readString()!!)
        }
        // Engagement data is read inline by its own creator, which must consume exactly what its
        // writer wrote before alternativeText is read.
        val engagementData: EngagementData = EngagementData.CREATOR.createFromParcel(parcel)
        val alternativeText: String = parcel.readString()!!
        val playStoreBundleId: String = parcel.readString()!!
        val skippable: Boolean = parcel.readInt() != 0
        val timestamp: String = parcel.readString()!!
        // Tracking pixels are stored as a count followed by that many pixels: a count of 2 reads
        // two pixels, and 0 reads none. A negative count makes the ArrayList constructor throw.
        val trackingCount = parcel.readInt()
        val trackingPixels = ArrayList<TrackingPixel>(trackingCount)
        repeat(trackingCount) {
            trackingPixels.add(TrackingPixel.CREATOR.createFromParcel(parcel))
        }
        val isLoaded: Boolean = parcel.readInt() != 0
        val showAdIndicator: Boolean = parcel.readInt() != 0
        val adId: String? = parcel.readString()

        return Page(
            id = id,
            storyId = storyId,
            type = type,
            playCardUri = playCardUri,
            uri = uri,
            backgroundUri = backgroundUri,
            swipeUpText = swipeUpText,
            deepLink = deepLink,
            actionType = actionType,
            swipeUpUrl = swipeUpUrl,
            showSwipeUpUi = showSwipeUpUi,
            duration = duration,
            readStatus = readStatus,
            hasAction = hasAction,
            title = title,
            shareUrl = shareUrl,
            shareMethod = shareMethod,
            engagementData = engagementData,
            alternativeText = alternativeText,
            playStoreBundleId = playStoreBundleId,
            skippable = skippable,
            timestamp = timestamp,
            trackingPixels = trackingPixels,
            isLoaded = isLoaded,
            showAdIndicator = showAdIndicator,
            adId = adId,
        ).apply {
            // These two values are read last, after the constructor call, so the writer must put
            // them at the very end.
            originalIndex = parcel.readInt()
            advertiserName = parcel.readString()
        }

    }

    override fun newArray(size: Int): Array<Page?> {
        return arrayOfNulls(size)
    }
}
