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

    /**
     * Fields must be read in exactly the order the writer wrote them, or later reads get the wrong
     * values.
     */
    override fun createFromParcel(parcel: Parcel): Page {

        val id: String = parcel.readString()
        val storyId: String = parcel.readString()
        // valueOf throws IllegalArgumentException when the stored name is not a known constant.
        val type: PageType = PageType.valueOf(parcel.readString())
        val title: String? = parcel.readString()
        val subtitle: String? = parcel.readString()
        val imageUrl: String? = parcel.readString()
        val thumbnailUrl: String? = parcel.readString()
        val videoUrl: String? = parcel.readString()
        val actionType: ActionTypeDto = ActionTypeDto.valueOf(parcel.readString())
        val actionUrl: String = parcel.readString()
        // Booleans are stored as ints: any non-zero value is true.
        val isSponsored: Boolean = parcel.readInt() != 0
        val index: Int = parcel.readInt()
        val readStatus: ReadStatus = ReadStatus.valueOf(parcel.readString())
        val isLiked: Boolean = parcel.readInt() != 0
        val isShared: Boolean = parcel.readInt() != 0
        val shareUrl: String = parcel.readString()
        val shareMethod: ShareMethod?
        if (parcel.readInt() == 0) {
            shareMethod = null
        } else {
            shareMethod = ShareMethod.valueOf(parcel.readString())
        }
        // The count is written before the pixels; a negative count makes the ArrayList constructor
        // throw.
        val trackingCount = parcel.readInt()
        val trackingPixels = ArrayList<TrackingPixel>(trackingCount)
        repeat(trackingCount) {
            trackingPixels.add(TrackingPixel.CREATOR.createFromParcel(parcel))
        }
        val engagementData: EngagementData = EngagementData.CREATOR.createFromParcel(parcel)
        val createdAt: String? = parcel.readString()
        val updatedAt: String? = parcel.readString()

        return Page(
            id = id,
            storyId = storyId,
            type = type,
            title = title,
            subtitle = subtitle,
            imageUrl = imageUrl,
            thumbnailUrl = thumbnailUrl,
            videoUrl = videoUrl,
            actionType = actionType,
            actionUrl = actionUrl,
            isSponsored = isSponsored,
            index = index,
            readStatus = readStatus,
            isLiked = isLiked,
            isShared = isShared,
            shareUrl = shareUrl,
            shareMethod = shareMethod,
            trackingPixels = trackingPixels,
            engagementData = engagementData,
            createdAt = createdAt,
            updatedAt = updatedAt,
        )

    }

    override fun newArray(size: Int): Array<Page?> {
        return arrayOfNulls(size)
    }
}
