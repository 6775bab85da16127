package com.torsano.domain.entities.thumbnails

import android.os.Parcelable
import androidx.annotation.Keep
import com.torsano.size.SizeClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Thumbnails(
    private val small: String,
    private val medium: String,
    private val large: String
) : Parcelable {
    /**
     * Every size other than SMALL and LARGE falls back to the medium URL.
     */
    fun getThumbnail(thumbnailSize: SizeClass): String {
        return when (thumbnailSize) {
            SizeClass.SMALL -> small
            SizeClass.LARGE -> large
            else -> medium
        }
    }

    companion object {
        /**
         * Blank placeholder: every size returns an empty string.
         */
        val EMPTY = Thumbnails("", "", "")
    }
}
