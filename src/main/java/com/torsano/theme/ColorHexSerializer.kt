/*
 * Converts color ints to and from hex strings for kotlinx.serialization, reading through
 * Color.parseColor and writing uppercase hex after a hash sign.
 */
package com.torsano.theme

import android.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorHexSerializer : KSerializer<Int?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(ColorHexSerializer::class.toString(), PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Int {
        val colorHex = decoder.decodeString()
        return Color.parseColor(colorHex)
    }

    override fun serialize(encoder: Encoder, value: Int?) {
        if (value == null) return
        // %X prints the int as unsigned, so opaque 0xFF112233 writes as #FF112233, while values
        // below 0x1000000 pad to six digits.
        encoder.encodeString("#${"%06X".format(value)}")
    }
}
