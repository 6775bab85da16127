/*
 * Carries a chosen story and page, with their positions, categories and highlight flag, through an
 * Intent as a Parcelable.
 */
package com.torsano.search

import android.os.Parcel
import android.os.Parcelable
import app.search.StoryParcelCreator
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

class SearchSelection(
    val story: Story,
    val index: Int,
    val page: Page,
    val totalCount: Int,
    val categories: List<String>,
    val highlighted: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields go out in this order, with highlighted written as 1 or 0, and StoryParcelCreator
        // must read them in the same sequence.
        story.writeToParcel(out, flags)
        out.writeInt(index)
        page.writeToParcel(out, flags)
        out.writeInt(totalCount)
        out.writeStringList(categories)
        out.writeInt(if (highlighted) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSelection> = StoryParcelCreator()
    }
}
