package com.torsano.scope

import android.os.Parcel
import android.os.Parcelable
import app.flow.factory.Endpoint
import app.flow.factory.TextEntryCreator

/**
 * Scope of a clips collection, optionally narrowed to a category.
 */
data class ClipsScope(
    /**
     * Identifier of the clips collection.
     */
    val collectionId: String,

    /**
     * Optional category within the collection.
     */
    val category: String? = null,

    val categories: List<String> = emptyList()
) : Endpoint(), Parcelable {

    /** The scope without a category; this scope itself when no category is set. */
    val collectionScope: ClipsScope = if (category == null) this else ClipsScope(collectionId)

    override fun describeContents(): Int = 0

    /**
     * Written in the order id, category, categories, and CREATOR must read them back in that
     * order. `collectionScope` is not written. For example, ClipsScope("c", "x",
     * listOf("a")).collectionScope equals ClipsScope("c").
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(collectionId)
        out.writeString(category)
        out.writeStringList(categories)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipsScope> = TextEntryCreator()
    }

}
