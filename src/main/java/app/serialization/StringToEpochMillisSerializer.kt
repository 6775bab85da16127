/*
 * Reads timestamp strings into epoch milliseconds and writes them back as UTC strings with a colon
 * in the offset. Null is returned or written when there is nothing to convert.
 */
package app.serialization

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer which converts strings into [Long] timestamps, hiding away all the complexities of
 * parsing [DateFormat]s
 */
internal object StringToEpochMillisSerializer : KSerializer<Long?> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("StringToMilisecondEpochSerializer", PrimitiveKind.STRING)

    /**
     * A parse-only pattern without colons. Because deserialize strips every colon first, both
     * 12:30:45+02:00 and 123045+0200 reach it as 123045+0200.
     */
    private val compactFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HHmmssZ",
        Locale.ROOT
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val isoFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ssZ",
        Locale.ROOT
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Captures the sign with the hours and the minutes of a trailing offset, so +0000 is rewritten
     * as +00:00.
     */
    private val offsetPattern: Regex = "([+-]\\d{2})(\\d{2})$".toRegex()

    override fun deserialize(decoder: Decoder): Long? {
        val string = decoder.decodeString()
        try {
            val maybeCompactString = string.replace(":", "")
            // The lock is needed because SimpleDateFormat keeps mutable parse state and this
            // object is shared. An unparseable string falls through to null.
            return synchronized(compactFormat) { compactFormat.parse(maybeCompactString)?.time }
        } catch (e: ParseException) {
        }
        return null
    }

    /**
     * This code will serialize all non-null values as String and re-append the :
     *
     */
    override fun serialize(encoder: Encoder, value: Long?) {
        value?.let {
            // Formatting in UTC yields an offset of +0000, which the replacement below turns into
            // +00:00.
            val string = synchronized(isoFormat) { isoFormat.format(it) }

            try {
                // Re-add the colon to the time zone offset
                encoder.encodeString(string.replace(offsetPattern) { match ->
                    "${match.groupValues[1]}:${match.groupValues[2]}"
                })
                return
            } catch (e: ParseException) {
            }
        }

        // A null value ends up here and is written as null.
        encoder.encodeNull()
    }
}
