/*
 * Holds a category's server fields and lets it travel in Android parcels or through
 * kotlinx.serialization. writeToParcel and CREATOR must stay in step because both follow one fixed
 * field order, so adding or moving a field means changing both in the same place.
 */
package com.torsano.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.clips.entities.ClipAction
import kotlinx.serialization.Serializable

/**
 * A category that stories and clips are filed under. Followable categories can be followed from
 * the player; displayTitle is what the screens show for it.
 */
@Serializable
data class Category(
    val id: String,
    val name: String,
    val externalId: String?,
    val type: String?,
    val externalIds: List<String> = emptyList(),
    val isCurrentlyActive: Boolean = false,
    val publishAt: String? = null,
    val placement: String? = null,
    val isFeatured: Boolean = false,
    val isFollowable: Boolean = false,
    val isFollowing: Boolean = false,
    val action: ClipAction? = null,
    val url: String? = null,
    val displayTitle: String? = null,
    val availableForNavigation: Boolean = false,
) : Parcelable {

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    // The action is not parcelled; a category read back from a parcel has none.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id, name and externalIds are non-null properties, so what is written for them reads back
        // non-null and the !! in createFromParcel holds.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(externalId)
        parcel.writeString(type)
        parcel.writeStringList(externalIds)
        // Booleans travel as ints: true writes 1, and reading treats any non-zero value as true,
        // so isCurrentlyActive = true goes out as 1 and comes back true.
        parcel.writeInt(if (isCurrentlyActive) 1 else 0)
        parcel.writeString(publishAt)
        parcel.writeString(placement)
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeInt(if (isFollowable) 1 else 0)
        parcel.writeInt(if (isFollowing) 1 else 0)
        parcel.writeString(url)
        parcel.writeString(displayTitle)
        parcel.writeInt(if (availableForNavigation) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel): Category = Category(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                externalId = parcel.readString(),
                type = parcel.readString(),
                externalIds = parcel.createStringArrayList()!!,
                isCurrentlyActive = parcel.readInt() != 0,
                publishAt = parcel.readString(),
                placement = parcel.readString(),
                isFeatured = parcel.readInt() != 0,
                isFollowable = parcel.readInt() != 0,
                isFollowing = parcel.readInt() != 0,
                url = parcel.readString(),
                displayTitle = parcel.readString(),
                availableForNavigation = parcel.readInt() != 0,
            )

            // Returns an array of nulls of the requested size, for the platform to fill.
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
