/*
 * Maps horizontal alignment between the strings start, end and center and the matching Gravity
 * constants for kotlinx.serialization, carried as a primitive string.
 */
package com.torsano.theme

import android.view.Gravity
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AlignmentSerializer : KSerializer<Int?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(AlignmentSerializer::class.toString(), PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Int {
        val value = decoder.decodeString()
        // Matching ignores case through the root locale, so "END" also decodes; any other string,
        // empty included, throws SerializationException.
        return when (value.lowercase(Locale.ROOT)) {
            "start" -> Gravity.START
            "end" -> Gravity.END
            "center" -> Gravity.CENTER_HORIZONTAL
            else -> throw SerializationException("Unexpected alignment value of $value")
        }
    }

    override fun serialize(encoder: Encoder, value: Int?) {
        // A null value returns without encoding anything.
        if (value == null) return
        // Only exact equality matches, so Gravity.CENTER (which adds the vertical bit) and
        // Gravity.LEFT (a different value from Gravity.START) both throw.
        when (value) {
            Gravity.START -> encoder.encodeString("start")
            Gravity.END -> encoder.encodeString("end")
            Gravity.CENTER_HORIZONTAL -> encoder.encodeString("center")
            else -> throw SerializationException("Unexpected alignment value of $value")
        }
    }
}
