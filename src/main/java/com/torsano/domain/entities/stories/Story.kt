package com.torsano.domain.entities.stories

import android.os.Parcel
import android.os.Parcelable
import app.domain.stories.StoryCreator
import com.torsano.domain.entities.Category
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.remote.dtos.ReadStatus

/**
 * A story of the row: its pages in play order, its titles and thumbnails, and its read state. An ad
 * story carries the ad's id and the row position it was placed at.
 */
data class Story(
    val id: String,
    val titles: StoryTitles,
    val profilePictureUri: String,
    val readStatus: ReadStatus,
    val pageCount: Int,
    val hasPages: Boolean = true,
    val deepLink: String? = null,
    val thumbnails: Thumbnails = Thumbnails.EMPTY,
    var pages: List<Page> = emptyList(),
    val categories: List<Category> = emptyList(),
    val adId: String? = null,
    val adIndex: Int? = null,
    val isLive: Boolean = false,
    val isPinned: Boolean = false,
    val publishedAt: String? = null,
    val expiresAt: Long? = null,
    val sortOrder: Int? = null,
    val isAd: Boolean = adId != null,
    val hasMore: Boolean = false,
    // A clip shown as a tile of a story row (StorytellerClipsView), and the text of its tile's chip.
    val isClip: Boolean = false,
    val chipText: String? = null,
) : Parcelable {

    /** A story with no pages stands in a row only until its content loads. */
    val isPlaceholder: Boolean get() = !hasPages

    val isUnread: Boolean get() = readStatus == ReadStatus.UNREAD

    val isRead: Boolean get() = readStatus == ReadStatus.READ

    val adPlacement: AdPlacement
        get() = if (isAd) AdPlacement.BETWEEN_STORIES else AdPlacement.BETWEEN_PAGES

    val pageIds: List<String> get() = pages.map { it.id }

    val categoryNames: List<String> get() = categories.map { it.name }

    /** The page of this story with the given id, or null. */
    fun getPage(pageId: String?): Page? = pages.firstOrNull { it.id == pageId }

    override fun describeContents(): Int = 0

    // Written in the order StoryCreator reads; each optional number is preceded by a flag int.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        titles.writeToParcel(parcel, flags)
        parcel.writeString(profilePictureUri)
        parcel.writeString(readStatus.name)
        parcel.writeInt(pageCount)
        parcel.writeInt(if (hasPages) 1 else 0)
        parcel.writeString(deepLink)
        thumbnails.writeToParcel(parcel, flags)
        parcel.writeInt(pages.size)
        pages.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(adId)
        writeOptional(parcel, adIndex) { parcel.writeInt(it) }
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeInt(if (isPinned) 1 else 0)
        parcel.writeString(publishedAt)
        writeOptional(parcel, expiresAt) { parcel.writeLong(it) }
        writeOptional(parcel, sortOrder) { parcel.writeInt(it) }
        parcel.writeInt(if (isAd) 1 else 0)
        parcel.writeInt(if (hasMore) 1 else 0)
    }

    private inline fun <T> writeOptional(parcel: Parcel, value: T?, write: (T) -> Unit) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            write(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = StoryCreator()

        /** No story: what the pager shows before a story is current. */
        val EMPTY = Story("", StoryTitles(""), "", ReadStatus.UNREAD, 0, hasPages = false)

        /** The blank item that the row puts between its stories. */
        val SPACER = Story("spacer", StoryTitles(""), "", ReadStatus.READ, 0, hasPages = false)

        /** The empty cells a row shows while its stories load, each with its own id. */
        fun placeholders(count: Int): List<Story> =
            List(count) { index -> Story("placeholder-$index", StoryTitles(""), "", ReadStatus.UNREAD, 0, hasPages = false) }
    }
}
