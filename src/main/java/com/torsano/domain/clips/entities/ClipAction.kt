package com.torsano.domain.clips.entities

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.settings.entities2.NavigationTarget
import creators.ClipActionCreator
import kotlinx.serialization.Serializable

@Serializable
data class ClipAction(
    val type: NavigationTarget,
    val url: String? = null,
    @get:JvmName("textValue")
    val text: String? = null,
    val playStoreBundleId: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum goes in as its constant name, so reordering NavigationTarget leaves the written
        // data unchanged, but renaming a constant changes it.
        parcel.writeString(type.name)
        parcel.writeString(url)
        parcel.writeString(text)
        parcel.writeString(playStoreBundleId)
    }

    // Kotlin callers read both text and getText(); Java sees getText().
    fun getText(): String? {
        return text
    }

    override fun describeContents(): Int {
        // Zero means this parcel carries no file descriptors.
        return 0
    }

    companion object {
        // Reads the fields back in the order written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<ClipAction> = ClipActionCreator()
    }
}
