/*
 * Turns tracking-pixel event names, read as strings, into UserActivity.EventType values for
 * kotlinx.serialization. The decoder path reads one string and passes it to the public text
 * overload, so code holding a raw name gets the same mapping.
 */
package com.torsano.remote.api

import androidx.annotation.Keep
import com.torsano.domain.entities.UserActivity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Keep
internal object TrackingPixelSerializer: KSerializer<UserActivity.EventType> {
    override fun deserialize(decoder: Decoder): UserActivity.EventType {
        return deserialize(decoder.decodeString())
    }

    fun deserialize(text: String): UserActivity.EventType {
        // Names must match exactly, case included, and unknown names give UNSUPPORTED instead of
        // an error; for example "Midpoint" gives UNSUPPORTED while "midpoint" gives AD_PAGE_MID.
        return when (text) {
            "midpoint" -> UserActivity.EventType.AD_PAGE_MID
            "thirdQuartile" -> UserActivity.EventType.AD_PAGE_THIRD
            "videoComplete" -> UserActivity.EventType.AD_PAGE_COMPLETE
            "videoPause" -> UserActivity.EventType.PAUSED_AD_PAGE
            "impression" -> UserActivity.EventType.OPENED_AD
            "firstQuartile" -> UserActivity.EventType.AD_PAGE_FIRST_QUARTER
            "videoResume" -> UserActivity.EventType.RESUMED_AD_PAGE
            else -> UserActivity.EventType.UNSUPPORTED
        }
    }

    /**
     * A primitive string kind matches the single decodeString call in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("pixelEventSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UserActivity.EventType) {
        // Serialization is not supported; nothing is written.
    }
}
